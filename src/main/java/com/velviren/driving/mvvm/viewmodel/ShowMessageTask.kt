/*
 * Runnable that, when run, shows the stored response's msg as a toast through ToastUtils with the
 * app context.
 */
package com.velviren.driving.mvvm.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class ShowMessageTask(private val response: ZMResponse<*>) : Runnable {

    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
