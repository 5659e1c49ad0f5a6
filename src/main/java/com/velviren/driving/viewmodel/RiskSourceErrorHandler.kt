/*
 * Error callback for a risk-source list request: any throwable is reported by sending null into
 * rraRiskSourceListModel from viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RiskSourceErrorHandler(private val viewModel: RRAViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.rraRiskSourceListModel.send(null)
        }
    }
}
