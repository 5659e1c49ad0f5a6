/*
 * Wraps a ZMResponse in a Runnable that, when run, shows its msg as a toast with the application
 * context.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class QueryAlgorithmConfigToastTask : Runnable {
    private val response: ZMResponse<*>

    constructor(response: ZMResponse<*>) {
        this.response = response
    }

    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
