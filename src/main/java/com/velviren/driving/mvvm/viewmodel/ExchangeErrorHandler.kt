package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Publishes a failed exchange result when the exchange throws
 */
internal class ExchangeErrorHandler(private val viewModel: GoodsViewModel) : (Throwable) -> Unit {
    /**
     * Any throwable maps to false, the same as a failed response.
     */
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch { viewModel.exchangeEvents.send(false) }
    }
}
