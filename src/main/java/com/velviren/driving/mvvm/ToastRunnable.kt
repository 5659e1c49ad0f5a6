/*
 * Runnable that shows a response's message as a toast, so background code can post it to a
 * handler.
 */
package com.velviren.driving.mvvm

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class ToastRunnable(private val response: ZMResponse<*>): Runnable {
    override fun run() {
        ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
    }
}
