/*
 * Routes each uploaded file path into the activity field that matches the activity's current
 * pickType, after closing the progress dialog. The path goes wherever pickType points when the
 * result arrives, so the activity must set pickType before it starts an upload.
 */
package com.velviren.driving.sgc.activities.reg

import kotlinx.coroutines.flow.FlowCollector

class UploadPathCollector<T> internal constructor(
    private val activity: PlatformResentCarRegActivity,
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // A null path is accepted and stored as is, which overwrites any earlier value in the
        // chosen field.
        onPathReceived(value as String?)
    }

    /**
     * @param path 返回的 path 信息
     */
    private fun onPathReceived(path: String?) {
        activity.dismissPD()
        // A pickType that matches none of the four constants leaves every field unchanged.
        when (activity.pickType) {
            PlatformResentCarRegActivity.TYPE_CONTRACT -> {
                // 合同路径
                activity.contractUrl = path
            }

            PlatformResentCarRegActivity.TYPE_DRIVER_CAR -> {
                // 车辆照片路径
                activity.carPhotoUrl = path
            }

            PlatformResentCarRegActivity.TYPE_LICENSE -> {
                // 行驶证
                activity.drivingLicenseUrl = path
            }

            PlatformResentCarRegActivity.TYPE_INSURANCE -> {
                // 保险单路径
                activity.insuranceUrl = path
            }

        }
    }
}
