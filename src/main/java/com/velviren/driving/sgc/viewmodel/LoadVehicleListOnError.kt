/*
 * Handles a failed vehicle-list load by sending null through carRegList inside viewModelScope, so
 * receivers get null rather than a list.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LoadVehicleListOnError(
        private val model: CarRegViewModel,
    ) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            model.viewModelScope.launch { model.carRegList.send(null) }
        }
    }
