/*
 * Reports a failed traffic-sign request by sending null on trafficSignDetailModel from a coroutine
 * launched in viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class RequestTrafficSignsErrorCallback(private val viewModel: TrafficViewModel) : (Throwable) -> Unit {
    override  fun invoke(it: Throwable){
        viewModel.viewModelScope.launch {

            viewModel.trafficSignDetailModel.send(null)

        }

    }
}
