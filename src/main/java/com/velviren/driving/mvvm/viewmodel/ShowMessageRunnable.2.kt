package com.velviren.driving.mvvm.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.toast
import com.velviren.core.network.ZMResponse

class ShowMessageRunnable(val response: ZMResponse<Any>) : Runnable {
    override fun run() {
        // Shows response.msg on whichever thread runs this Runnable.
        CoreApp.instance.toast(response.msg)
    }
}
