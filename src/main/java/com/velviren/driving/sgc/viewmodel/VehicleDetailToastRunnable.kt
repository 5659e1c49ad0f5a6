/*
 * Runnable that shows a response's msg as a toast with the app context; VehicleDetailLoader posts
 * it to the app handler on failure.
 */
package com.velviren.driving.sgc.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class VehicleDetailToastRunnable(
    private val response: ZMResponse<*>,
) : Runnable {
    override fun run() {
        ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
    }
}
