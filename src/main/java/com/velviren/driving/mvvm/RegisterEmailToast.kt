package com.velviren.driving.mvvm

import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import lib.common.base.util.ToastUtil

/**
 * Shows the server's `msg`; posted from IO code via CoreApp's handler.
 */
class RegisterEmailToast(private val response: ZMResponse<*>) : Runnable {
    public override fun run() {
        ToastUtil.show(CoreApp.instance(), response.msg)
    }
}
