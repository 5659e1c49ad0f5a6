/*
 * Wraps a vehicle-inspect-config response in a Runnable that shows its msg as a toast, so a caller
 * can post it to a handler.
 */
package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.VehicleInspectConfig
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class CarConfigToastRunnable(private val responses: ZMResponse<List<VehicleInspectConfig>>) :
    Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, responses.msg)
    }
}
