/*
 * Runs exchangeRequest on Dispatchers.IO so the network call and its response handling stay off
 * the caller's thread.
 */
package com.velviren.driving.mvvm.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GoodsViewModel.exchangeOnIo(phone: String, code: String, commodityId: Int): ZMResponse<Boolean> = withContext(Dispatchers.IO) {
    exchangeRequest(phone, code, commodityId)
}
