/*
 * Forwards a successful privacy response to updatePrivacyModel and sends false when the response
 * carries no data.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

fun UserViewModel.onUpdateUserPrivacySuccess(value: ZMResponse<Boolean>) {
    viewModelScope.launch {
        updatePrivacyModel.send(value.data ?: false)
    }
}
