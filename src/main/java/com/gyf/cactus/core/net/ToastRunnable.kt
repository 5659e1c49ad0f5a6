package com.gyf.cactus.core.net

import com.velviren.core.CoreApp
import com.velviren.core.ext.toast
import com.velviren.core.network.ZMResponse

// Shows the server message as a toast; posted to the app handler.
internal class ToastRunnable(private val response: ZMResponse<Any>) : Runnable {
    /**
     * Shows response.msg unchanged on the handler's thread.
     */
    override fun run() {
        CoreApp.CONTEXT.toast(response.msg)
    }
}
