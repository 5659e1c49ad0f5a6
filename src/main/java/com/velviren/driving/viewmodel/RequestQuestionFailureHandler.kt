/*
 * Handles a failed question request by emitting null to trafficQuestionModel in the view model's
 * scope, without using the throwable.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RequestQuestionFailureHandler(private val model: TrafficViewModel) : (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        model.viewModelScope.launch {
            model.trafficQuestionModel.emit(null)
        }
    }
}
