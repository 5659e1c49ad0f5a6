/*
 * Stores the uploaded file path for whichever picker type is active, after closing the progress
 * dialog.
 */
package com.velviren.driving.sgc.activities.auth

import kotlinx.coroutines.flow.FlowCollector

internal class UploadPathCollector(private val activity: PlatformAuthActivity) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        activity.dismissPD()
        // 按当前上传类型保存返回的路径
        when (activity.pickerType) {
            // Null becomes an empty string; picker types other than these two discard the value.
            PlatformAuthActivity.TYPE_CERT -> activity.certificatePath = value ?: ""
            PlatformAuthActivity.TYPE_EYE -> activity.visionProofPath = value ?: ""
        }
    }
}
