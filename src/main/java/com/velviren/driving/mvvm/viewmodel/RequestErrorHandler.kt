/*
 * Error callback that drops the throwable and sends null on the view model's message channel.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class RequestErrorHandler(private val viewModel: MessageDetailViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Launched in viewModelScope because a channel send suspends.
        viewModel.viewModelScope.launch {
            viewModel.messageDataChannel.send(null)
        }
    }
}
