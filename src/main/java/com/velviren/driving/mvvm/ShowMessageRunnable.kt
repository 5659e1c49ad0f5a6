/*
 * Shows a response's msg as a toast when run, so it can be posted to a handler.
 */
package com.velviren.driving.mvvm

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class ShowMessageRunnable(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
            ToastUtils.show(CoreApp.CONTEXT,response.msg)
    }
}
