/*
 * Failure callback that ignores the Throwable and emits false to the view model's
 * exchangeVipStatus inside viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ExchangeVipErrorHandler(private val viewModel: UserViewModel): (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.exchangeVipStatus.emit(false)
        }
    }
}
