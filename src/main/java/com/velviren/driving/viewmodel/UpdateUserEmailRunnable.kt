package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import shared.modules.core.util.ToastUtil

/**
 * When run, toasts the response's msg as given, whatever its code.
 */
class UpdateUserEmailRunnable(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        ToastUtil.show(CoreApp.instance(), response.msg)
    }
}
