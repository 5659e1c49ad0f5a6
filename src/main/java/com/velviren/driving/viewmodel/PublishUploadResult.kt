package com.velviren.driving.viewmodel

import com.velviren.core.network.ZMResponse

/** Sends the uploaded file list, or null when the upload was not successful. */
internal suspend fun publishUploadResult(
    model: UserViewModel,
    response: ZMResponse<List<String>>
) {
    // Receivers get null for any unsuccessful response, the same as for a thrown failure.
    if (response.success) model.uploadFilesModel.send(response.data)
    else model.uploadFilesModel.send(null)
}
