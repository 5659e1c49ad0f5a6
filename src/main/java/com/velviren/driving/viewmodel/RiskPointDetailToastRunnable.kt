/*
 * A Runnable that shows a failed detail response's message as a toast; RiskPointDetailRequest
 * posts it to the app context's handler.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.bean.RRARiskPointDetailBean
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class RiskPointDetailToastRunnable(private val response: ZMResponse<RRARiskPointDetailBean>) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
