/*
 * Launches sendRecordGoodsMore on viewModelScope, so a non-suspending caller can pass a load-more
 * response on to recordMoreEvents.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.GoodsRecordBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal fun GoodsViewModel.onRecordGoodsMoreSuccess(response: ZMResponse<GoodsRecordBean>) {
    viewModelScope.launch {
        sendRecordGoodsMore(response)
    }
}
