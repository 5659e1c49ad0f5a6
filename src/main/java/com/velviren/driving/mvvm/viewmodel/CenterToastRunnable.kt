/*
 * A Runnable that shows the given response's message as a toast using the application context.
 */
package com.velviren.driving.mvvm.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class CenterToastRunnable(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
    }
}
