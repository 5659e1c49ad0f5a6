/*
 * Shows the wrapped response's msg as a toast, using the CoreApp context, each time it is run.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class LogoutResponseToast (
    private val response: ZMResponse<*>
) : Runnable {

    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }

}
