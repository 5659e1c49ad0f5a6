/*
 * Handles any Throwable by launching a coroutine on the view model's scope that sends null to
 * carRegDetail, so observers still get a value.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class VehicleDetailErrorHandler(
    private val model: CarRegViewModel,
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        model.viewModelScope.launch {
            model.carRegDetail.send(null)
        }
    }
}
