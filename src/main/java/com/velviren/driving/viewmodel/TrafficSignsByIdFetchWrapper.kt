/*
 * Runs TrafficSignsByIdFetchBlock on Dispatchers.IO, so the network call and logging happen off
 * the caller's thread. withContext suspends the caller until the block's response comes back.
 */
package com.velviren.driving.viewmodel

import app.loveddt.com.bean.TrafficSignDetailBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TrafficSignsByIdFetchWrapper(
    private val viewModel: TrafficViewModel,
    private val typeId: String,
    private val isLearning: Int?
) {
    suspend fun fetch(): ZMResponse<List<TrafficSignDetailBean>> {
        return withContext(Dispatchers.IO) {
            TrafficSignsByIdFetchBlock(viewModel, typeId, isLearning).fetch()
        }
    }
}
