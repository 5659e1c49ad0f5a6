/*
 * Failure callback that, in a coroutine on viewModelScope, sends null to the view model's
 * userDriverMode.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DrivingModeFailureHandler(private val viewModel: UserViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.userDriverMode.send(null)
        }
    }
}
