package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class LoadVehicleListOnSuccess(
        private val model: CarRegViewModel,
    ) : (ZMResponse<List<CarRegDTO>>) -> Unit {
        override fun invoke(response: ZMResponse<List<CarRegDTO>>) {
            // VehicleListResultHandler sends in viewModelScope, so it is cancelled when the view
            // model is cleared.
            VehicleListResultHandler(model).invoke(response)
        }
    }
