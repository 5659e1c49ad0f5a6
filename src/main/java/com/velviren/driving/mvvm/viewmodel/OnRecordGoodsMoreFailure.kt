/*
 * Launches sendRecordGoodsMoreFailure on viewModelScope, so this non-suspending handler can reach
 * the suspending emit.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun GoodsViewModel.onRecordGoodsMoreFailure(throwable: Throwable) {
    viewModelScope.launch {
        sendRecordGoodsMoreFailure()
    }
}
