/*
 * On any error from the user update, sends false to updateUserMode from a coroutine in
 * viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UpdateUserErrorHandler(
    private val viewModel: UserViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.updateUserMode.send(false)
        }
    }
}
