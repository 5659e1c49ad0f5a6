package com.velviren.driving.mvvm.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

/**
 * Shows the message on sHandler because the request runs on Dispatchers.IO. Keeps the whole
 * response, and its msg is read only when the runnable runs.
 */
class ToastMessageRunnable(private val response: ZMResponse<*>) : Runnable {
    override fun run() { ToastUtils.show(CoreApp.CONTEXT, response.msg) }
}
