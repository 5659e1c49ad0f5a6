/*
 * Success callback for the risk-source list request that sends the response data to
 * rraRiskSourceListModel inside viewModelScope, so that send can suspend.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.RRARiskSourceBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class RiskSourceResponseHandler(private val viewModel: RRAViewModel) : (ZMResponse<List<RRARiskSourceBean>>) -> Unit {
    override fun invoke(response: ZMResponse<List<RRARiskSourceBean>>) {
        viewModel.viewModelScope.launch {
            if(response.success){
                viewModel.rraRiskSourceListModel.send(response.data)
            } else {
                // A failed response sends the same null as RiskSourceErrorHandler, so observers
                // get one failure signal for both cases.
                viewModel.rraRiskSourceListModel.send(null)
            }
        }
    }
}
