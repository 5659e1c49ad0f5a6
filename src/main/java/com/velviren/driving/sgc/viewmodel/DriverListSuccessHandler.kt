/*
 * Takes a completed driver list response and forwards it from a new viewModelScope coroutine,
 * because the channel send in DriverListSuccessSender may suspend.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.DriverModel
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class DriverListSuccessHandler(private val viewModel: AuthViewModel) {
    operator fun invoke(it: ZMResponse<DriverModel>) {
        viewModel.viewModelScope.launch {
            DriverListSuccessSender(it, viewModel).invoke()
        }
    }
}
