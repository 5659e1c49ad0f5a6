/*
 * Runnable that, when run, toasts the captured response's msg using CoreApp.CONTEXT.
 */
package com.gyf.cactus.core.net

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class ShowCoreMotionMsgTask(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
