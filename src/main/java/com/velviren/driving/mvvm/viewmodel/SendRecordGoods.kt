/*
 * Emits the response data to recordEvents when success is true, and null otherwise, so an
 * unsuccessful response looks like a thrown failure.
 */
package com.velviren.driving.mvvm.viewmodel

import com.gyf.cactus.core.bean.GoodsRecordBean
import com.velviren.core.network.ZMResponse

internal suspend fun GoodsViewModel.sendRecordGoods(response: ZMResponse<GoodsRecordBean>) {
    if (response.success) {
        recordEvents.emit(response.data)
    } else {
        recordEvents.emit(null)
    }
}
