/*
 * Handles a failed driver list load by launching in viewModelScope and sending null to the list
 * channel through DriverListErrorSender.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class DriverListErrorHandler(private val viewModel: AuthViewModel) {

    operator fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {
            DriverListErrorSender(viewModel).invoke()
        }
    }

}
