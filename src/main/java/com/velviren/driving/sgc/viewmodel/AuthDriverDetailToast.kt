/*
 * Runnable that shows the response's msg as a toast on CoreApp.CONTEXT; the driver-detail request
 * posts it to sHandler.
 */
package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.DriverAuthDetail
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class AuthDriverDetailToast(@JvmField val zmResponse: ZMResponse<DriverAuthDetail>) :
    Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
    }
}
