package com.velviren.driving.mvvm.viewmodel

import com.gyf.cactus.core.net.driving.bean.MessageData
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

/**
 * Shows the response message as a toast on whichever thread runs the shared handler.
 */
class ErrorToastRunnable(private val response: ZMResponse<MessageData>) : Runnable {
    override fun run() {
        ToastUtils.showToast(CoreApp.getInstance(), response.msg)
    }
}
