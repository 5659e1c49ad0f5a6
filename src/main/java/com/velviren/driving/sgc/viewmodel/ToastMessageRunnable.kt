/*
 * When run, toasts a response's msg through the app context, as posted by ApprovalsFetch.
 */
package com.velviren.driving.sgc.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse

class ToastMessageRunnable(private val response: ZMResponse<*>): Runnable {
    override fun run() {
        CoreApp.CONTEXT.showToast(response.msg)
    }
}
