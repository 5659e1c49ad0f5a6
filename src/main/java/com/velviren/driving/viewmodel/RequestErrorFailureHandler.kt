/*
 * Handles a failed errors request by emitting null to errorsSignModel in the view model's scope,
 * ignoring the throwable.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RequestErrorFailureHandler(private val model: TrafficViewModel) : (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        model.viewModelScope.launch {
            model.errorsSignModel.emit(null)
        }
    }
}
