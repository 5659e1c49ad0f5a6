/*
 * Turns a response into one authentication status sent on the view model's channel; only a
 * successful response can yield true.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 异步回调处理器：驾驶员认证结果
 */
internal class DriverAuthResponseHandler(
    private val viewModel: AuthViewModel
) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        viewModel.viewModelScope.launch {
            if (response.success) {
                // A successful response with null data still counts as not authenticated.
                viewModel.authStatusChannel.send(response.data ?: false)
            } else {
                viewModel.authStatusChannel.send(false)
            }
        }
    }
}
