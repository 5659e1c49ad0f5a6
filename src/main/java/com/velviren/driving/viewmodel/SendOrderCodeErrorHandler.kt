/*
 * Handles a failed order-code request by emitting false on smsOrderCodeModel in viewModelScope;
 * the error is discarded.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SendOrderCodeErrorHandler(
    private val viewModel: UserViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.smsOrderCodeModel.send(false)
        }
    }
}
