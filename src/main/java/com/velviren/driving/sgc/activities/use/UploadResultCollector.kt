/*
 * Takes each URL from the upload flow, calls dismissPD, then stores the URL in the path field
 * chosen by pickType as read at emission time.
 */
package com.velviren.driving.sgc.activities.use

import kotlinx.coroutines.flow.FlowCollector

class UploadResultCollector(private val activity: ShortResentUseCarActivity) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) = handleUploadResult(value)

    suspend fun handleUploadResult(url: String?) {
        activity.dismissPD()
        // 按当前选择的图片类型保存上传结果
        when (activity.pickType) {
            // Other pickType values store nothing, and a null URL overwrites the earlier path for
            // that type with null.
            ShortResentUseCarActivity.TYPE_CONTRACT -> activity.contractPath = url
            ShortResentUseCarActivity.TYPE_DRIVER_CAR -> activity.vehiclePhotoPath = url
            ShortResentUseCarActivity.TYPE_LICENSE -> activity.drivingLicensePath = url
            ShortResentUseCarActivity.TYPE_INSURANCE -> activity.insurancePath = url
            ShortResentUseCarActivity.TYPE_DISTANCE -> activity.mileagePhotoPath = url
        }
    }
}
