/*
 * Turns any error from the account cancellation request into a false result on the view model's
 * cancellationModel, inside viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 注销账号请求结果错误处理回调
 */
internal class CancellationErrorHandler(private val viewModel: UserViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.cancellationModel.send(false)
        }
    }
}
