/*
 * Sends the vehicle-return outcome on unbindResult: true only for a successful response whose data
 * is true.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 归还车辆响应
 */
internal class ReturnVehicleSuccessHandler(
    private val model: CarUseViewModel
) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        // send suspends until the channel accepts the value, so it runs in viewModelScope rather
        // than being called directly.
        model.viewModelScope.launch {
            if (response.success) {
                model.unbindResult.send(response.data ?: false)
            } else {
                model.unbindResult.send(false)
            }
        }
    }
}
