package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope

import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.launch

/** Publishes the upload response from the view model's scope. */
internal fun onUploadResponse(
    model: UserViewModel,
    response: ZMResponse<List<String>>
) {
    // Publishing suspends, so it runs in a coroutine cancelled when the view model is cleared.
    model.viewModelScope.launch { publishUploadResult(model, response) }
}
