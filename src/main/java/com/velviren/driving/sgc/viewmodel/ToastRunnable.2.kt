package com.velviren.driving.sgc.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class ToastRunnable(
    private val response: ZMResponse<*>
) : Runnable {

    /**
     * Reads msg only when the handler runs this, not when it is posted.
     */
    override fun run() {
        ToastUtils.show(CoreApp.instance, response.msg)
    }

}
