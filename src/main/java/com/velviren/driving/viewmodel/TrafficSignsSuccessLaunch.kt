/*
 * Forwards the result on trafficSignModel. It sends the data list when response.success is true
 * and null otherwise, which is the same value the error path sends.
 */
package com.velviren.driving.viewmodel

import app.loveddt.com.bean.TrafficSignBean
import com.velviren.core.network.ZMResponse

internal class TrafficSignsSuccessLaunch(
    private val response: ZMResponse<List<TrafficSignBean>>,
    private val viewModel: TrafficViewModel
) {
    suspend fun run() {
        if (response.success) {
            viewModel.trafficSignModel.send(response.data)
        } else {
            viewModel.trafficSignModel.send(null)
        }
    }
}
