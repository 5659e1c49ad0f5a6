/*
 * Handles a failed risk-config request by launching in viewModelScope and sending null to
 * riskConfig; the error itself is not read.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 风险配置请求异常回调。
 */
internal class RiskConfigErrorHandler(
    private val viewModel: CarUseViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.riskConfig.send(null)
        }
    }
}
