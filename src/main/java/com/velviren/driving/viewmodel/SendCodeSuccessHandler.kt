/*
 * Handles a successful login-code reply by emitting an SmsModel built from the captured loginType
 * and source on smsCodeModel; the response body is never read.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 发送登录验证码成功处理
 */
internal class SendCodeSuccessHandler(
    private val viewModel: UserViewModel,
    private val loginType: Int,
    private val source: String
) : (ZMResponse<Any>) -> Unit {
    override fun invoke(response: ZMResponse<Any>) {
        viewModel.viewModelScope.launch {
            viewModel.smsCodeModel.send(com.velviren.driving.mvvm.bean.SmsModel(loginType, source))
        }
    }
}
