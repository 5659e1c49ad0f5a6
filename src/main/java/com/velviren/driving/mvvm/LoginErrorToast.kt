/*
 * Runnable that shows a ZMResponse's msg as a toast; LoginViewModel posts it when fetching the
 * login encryption key returns non-200.
 */
package com.velviren.driving.mvvm

import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.ext.ToastUtils

class LoginErrorToast(private val response: ZMResponse<*>) : Runnable {
    public override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
