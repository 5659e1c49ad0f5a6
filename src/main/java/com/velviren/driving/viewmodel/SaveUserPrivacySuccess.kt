/*
 * Forwards a successful privacy save to privacyStatusModel, sending false when the response
 * carries no data.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal fun UserViewModel.saveUserPrivacySuccess(response: ZMResponse<Boolean>) {
    viewModelScope.launch {
        privacyStatusModel.send(response.data ?: false)
    }
}
