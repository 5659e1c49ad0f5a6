package com.velviren.driving.sgc.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

/**
 * 解绑车辆关联消息
 */
internal class UnbindAssocMessageRunnable(
    private val response: ZMResponse<*>
) : Runnable {
    override fun run() {
        // Shows the message through the application context, whichever screen is open.
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
