/*
 * Reports a failed upload by sending an empty string to uploadFileModel.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun UserViewModel.onUploadFileError(it: Throwable) {
    viewModelScope.launch {
        uploadFileModel.send("")
    }
}
