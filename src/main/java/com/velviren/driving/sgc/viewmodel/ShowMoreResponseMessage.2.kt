package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.DriverModel
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

/**
 * Shows the server message as a toast, posted through CoreApp's handler.
 */
internal class ShowMoreResponseMessage(private val response: ZMResponse<DriverModel>) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.instance(), response.msg)
    }
}
