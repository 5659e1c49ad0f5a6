/*
 * Shows a failed report-send response's message as a toast once a handler runs it.
 */
package com.velviren.driving.sgc.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class SendMileageToastRunnable(private val response: ZMResponse<Boolean>) :
    Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
