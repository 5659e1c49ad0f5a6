/*
 * Callback that turns a finished request into one value on the view model's message channel: the
 * response data on success, null otherwise.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

private class RequestSuccessHandler(private val viewModel: MessageDetailViewModel) : (ZMResponse<MessageData>) -> Unit {
    override fun invoke(response: ZMResponse<MessageData>) {
        // A channel send suspends, so it runs in a coroutine in viewModelScope.
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.messageDataChannel.send(response.data)
            } else {
                viewModel.messageDataChannel.send(null)
            }
        }
    }
}
