/*
 * Runnable posted by DriverAuthRequest that shows the response message as a toast using
 * CoreApp.CONTEXT.
 */
package com.velviren.driving.sgc.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

internal class ShowDriverAuthMessage(private val response: ZMResponse<Boolean>) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
