/*
 * Failure callback for a pay query: on any Throwable it launches in the view model's scope and
 * sends false to payStatus.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * queryPay 失败时发送付款状态
 * UserViewModel.queryPay 的失败回调
 */
internal class UserViewModelQueryPayErrorLambda(
    private val model: UserViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.viewModelScope.launch {
            model.payStatus.send(false)
        }
    }
}
