/*
 * Pushes a vehicle list response into carRegList from a coroutine launched on the view model's
 * scope. It sends the list when success is true and null otherwise, so observers see null for any
 * unsuccessful reply.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class VehicleListResultHandler(
    private val model: CarRegViewModel,
) : (ZMResponse<List<CarRegDTO>>) -> Unit {
    override fun invoke(resp: ZMResponse<List<CarRegDTO>>) {
        model.viewModelScope.launch {
            // Only true sends resp.data; any other value sends null even when data is present.
            when (resp.success) {
                true -> {
                    model.carRegList.send(resp.data)
                }
                else -> {
                    model.carRegList.send(null)
                }
            }
        }
    }
}
