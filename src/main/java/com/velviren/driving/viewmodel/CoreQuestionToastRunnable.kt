/*
 * Runnable that shows the response's msg as a toast using the application context. It accepts any
 * ZMResponse, and CoreQuestionFetch posts it to sHandler.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class CoreQuestionToastRunnable(
    private val response: ZMResponse<*>,
) : Runnable {
    override fun run() {
        ToastUtils.show(
            CoreApp.CONTEXT,
            response.msg
        )
    }
}
