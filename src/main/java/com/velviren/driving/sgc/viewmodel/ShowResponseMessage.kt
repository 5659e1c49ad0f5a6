/*
 * Posted to a handler by DriverListLauncher; when run, it toasts the response's msg through
 * CoreApp.CONTEXT.
 */
package com.velviren.driving.sgc.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class ShowResponseMessage(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
    }
}
