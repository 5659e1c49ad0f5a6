/*
 * Reports a failed vehicle-use request as false, ignoring the error's details.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 请求用车失败
 */
internal class RequestUsageVehicleErrorHandler(
    private val model: CarUseViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // send suspends, so it runs in a coroutine on viewModelScope.
        model.viewModelScope.launch {
            model.requestUseResult.send(false)
        }
    }
}
