/*
 * Toasts the response's msg when run, so callers can post the toast to a handler as a Runnable.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class LearningCompleteToastRunnable(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }

}
