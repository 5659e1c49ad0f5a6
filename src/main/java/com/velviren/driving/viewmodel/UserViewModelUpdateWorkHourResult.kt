/*
 * Publishes the success flag of a working-hours response to updateWorkHourModel from inside
 * viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

fun UserViewModel.onUpdateWorkHourSuccess(value: ZMResponse<Any>) {
    viewModelScope.launch {
        updateWorkHourModel.send(value.success)
    }
}
