/*
 * Builds an SmsModel from loginType, source and the response's code and message, then sends it
 * through smsCodeModel; the response data is not copied.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.network.ZMResponse
import com.velviren.driving.mvvm.bean.SmsModel

internal suspend fun UserViewModel.publishSmsCode(loginType: Int, source: String, response: ZMResponse<Any?>) {
    smsCodeModel.send(SmsModel().apply {
        this.loginType = loginType
        this.source = source
        this.code = response.code
        this.msg = response.msg
    })
}
