/*
 * Turns any failure into false sent on the view model's cancelCollectModel, inside a coroutine
 * launched in viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CancelCollectErrorHandler(private val viewModel: TrafficViewModel): ((Throwable) -> Unit) {
    override fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.cancelCollectModel.send(false)
        }
    }
}
