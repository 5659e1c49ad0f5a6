/*
 * Shows an accident-video response's msg as a toast; MoreRequestCoroutine posts it through
 * CoreApp.CONTEXT.sHandler for failure messages.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.net.driving.bean.AccidentDetail
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class MoreResponseToastRunnable(private val response: ZMResponse<AccidentDetail>) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }

}
