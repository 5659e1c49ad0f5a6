/*
 * When a logout call fails, emits false to the view model's logoutStatus in a coroutine.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LogoutErrorHandler(private val viewModel: UserViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.logoutStatus.emit(false)
        }
    }
}
