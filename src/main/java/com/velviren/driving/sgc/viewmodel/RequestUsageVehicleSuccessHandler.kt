/*
 * Turns a vehicle-use response into a Boolean sent on requestUseResult, which is false whenever
 * the call did not succeed.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 请求用车
 */
internal class RequestUsageVehicleSuccessHandler(
    private val model: CarUseViewModel
) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        model.viewModelScope.launch {
            if (response.success) {
                // A successful response with null data still counts as false.
                model.requestUseResult.send(response.data ?: false)
            } else {
                model.requestUseResult.send(false)
            }
        }
    }
}
