package com.velviren.driving.sgc.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse

/**
 * Lets a response message be toasted through Handler.post from a background thread.
 */
class ToastMessageRunnable(private val response: ZMResponse<*>) : Runnable {

    override fun run() {
        showToast(CoreApp.instance(), response.msg)
    }

}
