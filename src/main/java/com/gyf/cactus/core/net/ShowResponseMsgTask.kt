/*
 * Runnable that toasts the response msg with CoreApp.CONTEXT; fetchCompanySpeed posts it to
 * sHandler.
 */
package com.gyf.cactus.core.net

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class ShowResponseMsgTask(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
