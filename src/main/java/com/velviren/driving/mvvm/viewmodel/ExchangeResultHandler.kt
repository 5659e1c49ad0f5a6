/*
 * Turns an exchange ZMResponse into a Boolean on exchangeEvents, sending it from a coroutine in
 * the view model's scope.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * Publishes the result of an exchange response
 */
internal class ExchangeResultHandler(private val viewModel: GoodsViewModel) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        viewModel.viewModelScope.launch {
            if (response.success) {
                // A successful response with null data is published as false.
                viewModel.exchangeEvents.send(response.data ?: false)
            } else {
                viewModel.exchangeEvents.send(false)
            }
        }
    }
}
