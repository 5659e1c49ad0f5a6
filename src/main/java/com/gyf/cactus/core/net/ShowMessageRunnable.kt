package com.gyf.cactus.core.net

import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse

/**
 * Shows the response's message as a toast using the app context. Request functions post it to the
 * app's handler after a non-200 reply.
 */
class ShowMessageRunnable(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        CoreApp.CONTEXT.showToast(response.msg)
    }
}
