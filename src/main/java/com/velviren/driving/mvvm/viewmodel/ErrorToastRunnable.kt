/*
 * Wraps a server response so its msg can be shown as a toast whenever a handler runs it.
 */
package com.velviren.driving.mvvm.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class ErrorToastRunnable(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
    }
}
