/*
 * Runnable that shows the response's msg as a toast using CoreApp.CONTEXT, so it can be posted to
 * a handler.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class TrafficRulersIndexMessage(
    private val response: ZMResponse<*>
) : Runnable {

    override fun run() {
        ToastUtils.show(
            CoreApp.CONTEXT,
            response.msg
        )
    }
}
