/*
 * Handles a failed login-code request by emitting null on smsCodeModel in viewModelScope; the
 * error itself is ignored.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SendCodeErrorHandler(
    private val viewModel: UserViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        //发送登录验证码失败--》直接将失败的发射出去
        viewModel.viewModelScope.launch {
            viewModel.smsCodeModel.send(null)
        }
    }
}
