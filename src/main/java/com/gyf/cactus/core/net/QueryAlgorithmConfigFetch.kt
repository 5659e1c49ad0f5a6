/*
 * Runs requestAlgorithmConfig on the IO dispatcher and hands its response back to the suspended
 * caller, so the request stays off the caller's thread.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun queryAlgorithmConfigFetch(
    viewModel: CactusViewModel
): ZMResponse<BaseAlgorithmConfig> = withContext(Dispatchers.IO) {
    requestAlgorithmConfig(viewModel)
}
