/*
 * Reports a failed privacy save by sending false to privacyStatusModel from viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun UserViewModel.saveUserPrivacyFailure(t: Throwable) {
    viewModelScope.launch {
        privacyStatusModel.send(false)
    }
}
