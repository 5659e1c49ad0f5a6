/*
 * Runnable that, when run, shows the wrapped response's msg as a toast using the app-wide context.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class UserViewModelQueryHomeResponseToast(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
    }
}
