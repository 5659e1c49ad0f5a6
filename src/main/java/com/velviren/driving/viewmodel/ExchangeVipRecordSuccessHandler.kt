/*
 * Forwards an exchange-record response to vipExchangeRecordModel, sending the payload on success
 * and null on failure, from a viewModelScope coroutine.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class ExchangeVipRecordSuccessHandler (
    private val viewModel: UserViewModel
): (ZMResponse<VipRecordResponse?>) -> Unit {

    override fun invoke(response: ZMResponse<VipRecordResponse?>) {
        viewModel.viewModelScope.launch {
            val channel = viewModel.vipExchangeRecordModel

            // A null data value on success is sent unchanged, exactly like the failure case.
            if (response.success) {
                channel.send(response.data)
            } else {
                channel.send(null)
            }
        }
    }

}
