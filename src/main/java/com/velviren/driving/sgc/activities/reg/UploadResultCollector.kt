/*
 * Stores each emitted upload URL in the activity field selected by pendingPickType, after calling
 * dismissPD.
 */
package com.velviren.driving.sgc.activities.reg

import kotlinx.coroutines.flow.FlowCollector

class UploadResultCollector(private val activity: PlatformCommonCarRegActivity) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        storeSelection(value)
    }

    private fun storeSelection(url: String?) {
        activity.dismissPD()
        // Any other pendingPickType stores nothing, and a null url overwrites the selected field
        // with null.
        when (activity.pendingPickType) {
            PlatformCommonCarRegActivity.TYPE_DRIVING_ORIGINAL_LICENSE -> activity.originalLicenseUrl = url
            PlatformCommonCarRegActivity.TYPE_DRIVING_COPY_LICENSE -> activity.copyLicenseUrl = url
        }
    }
}
