/*
 * Reports any error passed to it as a failed authentication by sending false on the view model's
 * status channel.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 异步错误处理器
 */
internal class DriverAuthErrorHandler(
    private val viewModel: AuthViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Channel send is a suspend call, so it runs in a coroutine.
        viewModel.viewModelScope.launch {
            viewModel.authStatusChannel.send(false)
        }
    }
}
