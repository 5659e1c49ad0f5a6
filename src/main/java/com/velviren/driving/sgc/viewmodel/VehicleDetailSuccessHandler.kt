/*
 * Routes a vehicle detail response into carRegDetail: the data when success is true, and null
 * otherwise, so each response produces one value. The send runs in a coroutine launched on the
 * view model's scope.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class VehicleDetailSuccessHandler(
    private val model: CarRegViewModel,
) : (ZMResponse<CarRegDTO>) -> Unit {
    override fun invoke(resp: ZMResponse<CarRegDTO>) {
        model.viewModelScope.launch {
            // Only true sends resp.data; every other case sends null, even if data is present.
            when (resp.success) {
                true -> {
                    model.carRegDetail.send(resp.data)
                }
                else -> {
                    model.carRegDetail.send(null)
                }
            }
        }
    }
}
