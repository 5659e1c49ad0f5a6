/*
 * Success callback for loading more goods: it sends response.data on goodsMoreEvents when the
 * response reports success, and null otherwise.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.GoodsBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class GoodsMoreSuccessHandler(private val model: GoodsViewModel) :
        (ZMResponse<GoodsBean>) -> Unit {
    override fun invoke(response: ZMResponse<GoodsBean>) {
        // A new coroutine is launched because send suspends and invoke does not.
        model.viewModelScope.launch {
            if (response.success) {
                model.goodsMoreEvents.send(response.data)
            } else {
                model.goodsMoreEvents.send(null)
            }
        }
    }
}
