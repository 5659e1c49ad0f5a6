/*
 * Failure callback that ignores the Throwable and launches TrafficSignsErrorLaunch in
 * viewModelScope, which sends null on trafficSignModel.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class TrafficSignsErrorHandler(
    private val viewModel: TrafficViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {
            TrafficSignsErrorLaunch(viewModel).run()
        }
    }
}
