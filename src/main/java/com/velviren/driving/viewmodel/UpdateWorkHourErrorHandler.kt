/*
 * Reports a failed work-hour update by sending false to updateWorkHourModel.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun UserViewModel.onUpdateWorkHourError(it: Throwable) {
    viewModelScope.launch {
        updateWorkHourModel.send(false)
    }
}
