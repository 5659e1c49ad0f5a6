/*
 * Runnable that, when run, shows the response's msg in a toast with CoreApp's shared context.
 */
package com.velviren.driving.mvvm

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class MessageToastTask(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
