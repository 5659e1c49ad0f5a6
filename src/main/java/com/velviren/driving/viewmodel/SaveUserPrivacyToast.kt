/*
 * A Runnable that shows the wrapped response's message as a toast with the app context each time
 * it runs.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

internal class SaveUserPrivacyToast(private val zmResponse: ZMResponse<*>) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, zmResponse.msg)
    }
}
