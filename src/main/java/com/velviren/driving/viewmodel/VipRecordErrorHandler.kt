/*
 * Discards the error and sends null to vipRecordModel from viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun UserViewModel.handleVipRecordError(_error: Throwable) {
    viewModelScope.launch { vipRecordModel.send(null) }
}
