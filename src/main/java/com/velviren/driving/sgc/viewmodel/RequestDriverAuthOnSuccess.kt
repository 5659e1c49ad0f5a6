/*
 * Reduces a driver-auth response to one Boolean and sends it through driverAuthResult from
 * viewModelScope.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class RequestDriverAuthOnSuccess(
        private val model: CarRegViewModel,
    ) : (ZMResponse<Boolean>) -> Unit {
        override fun invoke(response: ZMResponse<Boolean>) {
            model.viewModelScope.launch {
                if (response.success) {
                    // Null data still yields false, e.g. success with data null sends false, and
                    // only success with data true sends true.
                    model.driverAuthResult.send(response.data ?: false)
                } else {
                    model.driverAuthResult.send(false)
                }
            }
        }
    }
