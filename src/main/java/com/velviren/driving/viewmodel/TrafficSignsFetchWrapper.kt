/*
 * Moves TrafficSignsFetchBlock onto Dispatchers.IO. withContext suspends the caller until the
 * block returns its response, which also covers failures.
 */
package com.velviren.driving.viewmodel

import app.loveddt.com.bean.TrafficSignBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TrafficSignsFetchWrapper(private val viewModel: TrafficViewModel) {
    suspend fun fetch(): ZMResponse<List<TrafficSignBean>> {
        return withContext(Dispatchers.IO) {
            TrafficSignsFetchBlock(viewModel).fetch()
        }
    }
}
