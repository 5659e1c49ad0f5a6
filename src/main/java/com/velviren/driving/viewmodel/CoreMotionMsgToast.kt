/*
 * Runnable posted to the app's handler so that a failed CoreMotion response's msg is shown as a
 * toast on that handler's thread.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.bean.CoreMotion
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class CoreMotionMsgToast(
    private val response: ZMResponse<CoreMotion>
) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
