/*
 * Reports a failed config update by sending false to updateConfigStatus from a coroutine in the
 * view model's scope, whatever the error was.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ConfigUpdateErrorHandler(
    private val viewModel: UserViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.updateConfigStatus.send(false)
        }
    }
}
