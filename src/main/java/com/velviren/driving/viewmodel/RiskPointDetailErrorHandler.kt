/*
 * Lets a plain, non-suspending error callback clear the detail model by launching
 * RiskPointDetailErrorCoroutine in the view model's coroutine scope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RiskPointDetailErrorHandler(private val viewModel: RRAViewModel) {
    operator fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            RiskPointDetailErrorCoroutine(
                viewModel
            ).invoke()
        }
    }
}
