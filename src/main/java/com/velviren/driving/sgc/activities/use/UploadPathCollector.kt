package com.velviren.driving.sgc.activities.use

import kotlinx.coroutines.flow.FlowCollector

internal class UploadPathCollector(
    private val activity: CommonUseCarActivity
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        handleUploadPath(value)
    }

    private fun handleUploadPath(path: String?) {
        // Dismissed on every emission; a null path also clears mileagePhotoPath.
        activity.dismissPD()
        activity.mileagePhotoPath = path
    }
}
