/*
 * Error callback for the traffic-rules question load: it ignores the throwable and, on
 * viewModelScope, sends null to trafficRulersQuestionModel so observers see a failed load.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class TrafficRulersQuestionError(
    private val viewModel: CourseCenterViewModel):
    (Throwable)->Unit{
    override fun invoke(e: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.trafficRulersQuestionModel.send(null)
        }
    }
}
