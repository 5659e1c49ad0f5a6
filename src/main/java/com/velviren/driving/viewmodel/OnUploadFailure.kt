package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/** Sends a null result when the upload failed. */
internal fun onUploadFailure(model: UserViewModel, error: Throwable) {
    // The error itself is not passed on; receivers only see null.
    model.viewModelScope.launch { model.uploadFilesModel.send(null) }
}
