/*
 * Wraps a response so that running it shows the response's msg as a toast on CoreApp.CONTEXT.
 */
package com.velviren.driving.mvvm.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class ScoreTotalToast(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
