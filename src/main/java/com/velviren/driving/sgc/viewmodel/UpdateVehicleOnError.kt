/*
 * Error callback: it ignores the throwable and reports the update as failed inside the view
 * model's scope.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class UpdateVehicleOnError(private val model: CarRegViewModel) {
    operator fun invoke(it: Throwable) {
        model.viewModelScope.launch {
            UpdateVehicleFailure(model)()
        }
    }
}
