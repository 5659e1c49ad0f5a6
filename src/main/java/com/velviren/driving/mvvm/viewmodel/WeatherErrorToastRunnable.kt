/*
 * Wraps a weather response so that, when run, its msg is shown as a toast through the app-wide
 * CoreApp context.
 */
package com.velviren.driving.mvvm.viewmodel

import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class WeatherErrorToastRunnable(private val response: ZMResponse<MessageBean>) : Runnable {
    override fun run() {
        ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
    }
}
