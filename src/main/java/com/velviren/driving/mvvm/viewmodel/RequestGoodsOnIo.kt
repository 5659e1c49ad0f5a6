/*
 * Runs requestGoodsRequest on Dispatchers.IO so the page request happens off the caller's thread.
 */
package com.velviren.driving.mvvm.viewmodel

import com.gyf.cactus.core.bean.GoodsBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GoodsViewModel.requestGoodsOnIo(): ZMResponse<GoodsBean> = withContext(Dispatchers.IO) {
    requestGoodsRequest()
}
