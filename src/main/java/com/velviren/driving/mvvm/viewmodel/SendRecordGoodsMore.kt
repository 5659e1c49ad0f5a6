/*
 * Emits the response data to recordMoreEvents when success is true, and null otherwise, matching
 * what sendRecordGoodsMoreFailure emits.
 */
package com.velviren.driving.mvvm.viewmodel

import com.gyf.cactus.core.bean.GoodsRecordBean
import com.velviren.core.network.ZMResponse

internal suspend fun GoodsViewModel.sendRecordGoodsMore(response: ZMResponse<GoodsRecordBean>) {
    if (response.success) {
        recordMoreEvents.emit(response.data)
    } else {
        recordMoreEvents.emit(null)
    }
}
