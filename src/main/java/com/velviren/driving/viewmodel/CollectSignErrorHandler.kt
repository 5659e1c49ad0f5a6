/*
 * Answers any failure by sending null to collectionSignModel from a viewModelScope coroutine,
 * ignoring the throwable itself.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CollectSignErrorHandler(private val viewModel: TrafficViewModel): ((Throwable) -> Unit) {
    override fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.collectionSignModel.send(null)
        }
    }
}
