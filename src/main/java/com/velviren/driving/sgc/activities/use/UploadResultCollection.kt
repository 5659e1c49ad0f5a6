/*
 * Feeds each upload result from the ViewModel flow to an UploadResultCollector.
 */
package com.velviren.driving.sgc.activities.use

internal suspend fun ShortResentUseCarActivity.collectUploadResult() {
    userViewModel.uploadFileModel.flow
        .collect(UploadResultCollector(this))
}
