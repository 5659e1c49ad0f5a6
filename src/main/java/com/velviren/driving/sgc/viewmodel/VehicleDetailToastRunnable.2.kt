package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

/**
 * Shows the detail response msg once it runs on the handler's thread.
 */
class VehicleDetailToastRunnable(private val responses: ZMResponse<CarRegDTO>) :
    Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.instance, responses.msg)
    }
}
