/*
 * Success callback for the nickname update: it sends the response's success flag on
 * updateUserName. Only when that flag is true does it also post an UPDATE_INFO event through
 * RxNPBusUtils.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

class UpdateInfoSuccessHandler(private val viewModel: UserViewModel)
    : (ZMResponse<Any>) -> Unit{

    override fun invoke(data: ZMResponse<Any>) {
        viewModel.viewModelScope.launch {
            viewModel.updateUserName.send(data.success)
            if (data.success) {
                RxNPBusUtils.post("UPDATE_INFO")
            }
        }
    }

}
