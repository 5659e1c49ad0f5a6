package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

/**
 * Shows r.msg as a toast; the response is held until run.
 */
class UpdateUserPrivacyRunnable(private val r: ZMResponse<Any?>) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, r.msg)
    }
}
