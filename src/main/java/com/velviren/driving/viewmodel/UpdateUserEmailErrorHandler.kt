/*
 * On any error from the email update, sends false to updateModel from a coroutine in
 * viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UpdateUserEmailErrorHandler(
    private val viewModel: UserViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.updateModel.send(false)
        }
    }
}
