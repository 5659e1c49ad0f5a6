/*
 * Sends the goods page to goodsEvents, or null when the response is not successful.
 */
package com.velviren.driving.mvvm.viewmodel

import com.gyf.cactus.core.bean.GoodsBean
import com.velviren.core.network.ZMResponse

internal suspend fun GoodsViewModel.publishGoodsResult(response: ZMResponse<GoodsBean>) {
    if (response.success) {
        goodsEvents.send(response.data)
    } else {
        goodsEvents.send(null)
    }
}
