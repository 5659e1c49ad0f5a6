/*
 * When run, shows the wrapped response's msg as a toast through CoreApp.CONTEXT, so it can be
 * posted as a Runnable.
 */
package com.velviren.driving.sgc.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class ShowMoreResponseMessage(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
    }
}
