/*
 * Launches sendRecordGoods on viewModelScope, so a non-suspending caller can pass a record
 * response on to recordEvents.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.GoodsRecordBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal fun GoodsViewModel.onRecordGoodsSuccess(response: ZMResponse<GoodsRecordBean>) {
    viewModelScope.launch {
        sendRecordGoods(response)
    }
}
