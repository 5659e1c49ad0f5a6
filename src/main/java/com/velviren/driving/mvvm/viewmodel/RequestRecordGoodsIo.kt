package com.velviren.driving.mvvm.viewmodel

import com.gyf.cactus.core.bean.GoodsRecordBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs fetchGoodsRecord on Dispatchers.IO, and the caller suspends until it returns.
 */
internal suspend fun GoodsViewModel.requestRecordGoodsIo(): ZMResponse<GoodsRecordBean> =
    withContext(Dispatchers.IO) { fetchGoodsRecord() }
