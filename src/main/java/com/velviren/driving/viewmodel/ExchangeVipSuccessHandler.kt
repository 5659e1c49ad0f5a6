/*
 * Success callback that forwards the response's Boolean data to exchangeVipStatus inside
 * viewModelScope. The response code is not checked, and null data is emitted as false.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class ExchangeVipSuccessHandler(private val viewModel: UserViewModel): (ZMResponse<Boolean>) -> Unit {

    override fun invoke(it: ZMResponse<Boolean>) {
        viewModel.viewModelScope.launch{
            viewModel.exchangeVipStatus.emit(it.data?: false)
        }
    }
}
