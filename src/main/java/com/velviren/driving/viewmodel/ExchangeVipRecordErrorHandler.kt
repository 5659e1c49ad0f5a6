/*
 * Reports a failed exchange-record request by sending null to the view model's
 * vipExchangeRecordModel from a coroutine in viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ExchangeVipRecordErrorHandler(
    private val viewModel: UserViewModel
): (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.vipExchangeRecordModel.send(null)
        }
    }

}
