package com.velviren.driving.viewmodel

import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs VipRecordRequest on the IO dispatcher so callers never block the main thread.
 */
internal suspend fun UserViewModel.requestVipRecordFetch(): ZMResponse<VipRecordResponse> {
    return withContext(Dispatchers.IO) {
        VipRecordRequest(this@requestVipRecordFetch)()
    }
}
