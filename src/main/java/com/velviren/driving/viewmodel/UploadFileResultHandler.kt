/*
 * Forwards an upload result to uploadFileModel: its data on success, otherwise the same empty
 * string the error handler sends.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal fun UserViewModel.onUploadFileResult(it: ZMResponse<String>) {
    viewModelScope.launch {
        if (it.success) {
            uploadFileModel.send(it.data)
        } else {
            uploadFileModel.send("")
        }
    }
}
