/*
 * When run, this Runnable shows the msg of the ZMResponse it was built with as a toast, using
 * CoreApp.CONTEXT.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.ext.ToastUtils

class UpdateUserEmailRunnable(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
