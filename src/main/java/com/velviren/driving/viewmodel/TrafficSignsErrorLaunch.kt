/*
 * Sends null on trafficSignModel. It suspends, so callers run it inside a coroutine.
 */
package com.velviren.driving.viewmodel

internal class TrafficSignsErrorLaunch(private val viewModel: TrafficViewModel) {
    suspend fun run() {
        viewModel.trafficSignModel.send(null)
    }
}
