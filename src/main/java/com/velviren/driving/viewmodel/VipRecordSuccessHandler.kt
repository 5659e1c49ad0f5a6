/*
 * Sends the response's data to vipRecordModel when success is true and null otherwise, in a new
 * viewModelScope coroutine, so each call sends one value.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal fun UserViewModel.handleVipRecordSuccess(res: ZMResponse<VipRecordResponse>) {
    viewModelScope.launch {
        if (res.success) {
            vipRecordModel.send(res.data)
        } else {
            vipRecordModel.send(null)
        }
    }
}
