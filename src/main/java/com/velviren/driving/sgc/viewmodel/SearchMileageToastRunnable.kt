/*
 * Shows a failed mileage-query response's message as a toast when a handler runs it.
 */
package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.MileageBean
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class SearchMileageToastRunnable(private val response: ZMResponse<MileageBean>) :
    Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
