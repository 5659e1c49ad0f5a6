/*
 * Reports a failed vehicle return as false on unbindResult, ignoring the error.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 归还车辆失败
 */
internal class ReturnVehicleErrorHandler(
    private val model: CarUseViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Launched because send suspends.
        model.viewModelScope.launch {
            model.unbindResult.send(false)
        }
    }
}
