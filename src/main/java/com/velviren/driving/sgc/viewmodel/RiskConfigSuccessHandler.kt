/*
 * Maps a finished risk-config response onto riskConfig. It sends the list when success is true and
 * null otherwise, so a failed reply looks the same as a thrown error.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.VehicleRiskConfig
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 风险配置请求成功回调。
 */
internal class RiskConfigSuccessHandler(
    private val viewModel: CarUseViewModel,
) : (ZMResponse<List<VehicleRiskConfig>>) -> Unit {
    override fun invoke(response: ZMResponse<List<VehicleRiskConfig>>) {
        // Launched on viewModelScope, so a pending send is cancelled once the view model is
        // cleared.
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.riskConfig.send(response.data)
            } else {
                viewModel.riskConfig.send(null)
            }
        }
    }
}
