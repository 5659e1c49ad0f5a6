/*
 * Reports a failed driver-auth request by sending false through driverAuthResult in
 * viewModelScope, the same value a rejected response produces.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RequestDriverAuthOnError(
        private val model: CarRegViewModel,
    ) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            model.viewModelScope.launch { model.driverAuthResult.send(false) }
        }
    }
