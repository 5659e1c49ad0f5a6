/*
 * Forwards a load-more exchange-record response to vipExchangeRecordModel. It sends the payload
 * only when success is set, and null otherwise.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class ExchangeVipRecordMoreSuccessHandler (
    private val viewModel: UserViewModel
): (ZMResponse<VipRecordResponse?>) -> Unit {

    override fun invoke(response: ZMResponse<VipRecordResponse?>) {
        // send suspends, so it runs in a coroutine launched in viewModelScope and is cancelled
        // along with that scope.
        viewModel.viewModelScope.launch {
            val channel = viewModel.vipExchangeRecordModel

            // A successful response whose data is null also sends null, so a receiver cannot tell
            // it apart from a failure.
            if (response.success) {
                channel.send(response.data)
            } else {
                channel.send(null)
            }
        }
    }

}
