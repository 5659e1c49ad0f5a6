/*
 * Result callback: it launches a coroutine in the view model's scope to pass the response to
 * UpdateVehicleSuccess, because sending to the result channel suspends.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class UpdateVehicleOnResult(private val model: CarRegViewModel) {
    operator fun invoke(it: ZMResponse<Boolean>) {
        model.viewModelScope.launch {
            UpdateVehicleSuccess(it, model)()
        }
    }
}
