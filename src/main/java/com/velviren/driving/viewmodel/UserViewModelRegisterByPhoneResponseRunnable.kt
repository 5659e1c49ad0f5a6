/*
 * A Runnable that, when run, shows the given response's msg as a toast through the app context for
 * phone registration.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

/**
 * 手机号注册响应时显示提示信息的 Runnable
 * 用于 UserViewModel.registerByPhone
 */
internal class UserViewModelRegisterByPhoneResponseRunnable(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
