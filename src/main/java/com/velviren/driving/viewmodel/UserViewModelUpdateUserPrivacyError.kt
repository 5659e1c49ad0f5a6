/*
 * Reports a failed privacy update by sending false to updatePrivacyModel on viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun UserViewModel.onUpdateUserPrivacyError(throwable: Throwable) {
    viewModelScope.launch {
        updatePrivacyModel.send(false)
    }
}
