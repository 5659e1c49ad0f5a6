/*
 * When run, shows the message of a change-company response as a toast; changeCompanyRequest posts
 * it to sHandler.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

/**
 * 更换公司提示
 */
class ChangeCompanyMessageRunnable(private val response: ZMResponse<Boolean>) : Runnable {

    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
