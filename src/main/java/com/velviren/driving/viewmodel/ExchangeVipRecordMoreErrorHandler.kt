/*
 * For any error while loading more exchange records, sends null to vipExchangeRecordModel from
 * viewModelScope, so receivers see a failure.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ExchangeVipRecordMoreErrorHandler(
    private val viewModel: UserViewModel
): (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.vipExchangeRecordModel.send(null)
        }
    }

}
