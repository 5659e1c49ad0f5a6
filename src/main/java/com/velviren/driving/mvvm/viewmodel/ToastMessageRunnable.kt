package com.velviren.driving.mvvm.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

/**
 * Shows the message on sHandler because the request runs on Dispatchers.IO.
 */
class ToastMessageRunnable(private val response: ZMResponse<Any>) : Runnable {
    override fun run() { ToastUtils.show(CoreApp.instance, response.msg) }
}
