/*
 * A Runnable that toasts the held response's message when run, so it can be posted to a handler.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class CompanyPrivacyToast(private val response: ZMResponse<*>) :Runnable{
    override fun run() {
        ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
    }
}
