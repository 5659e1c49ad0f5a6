/*
 * Runnable that shows a response's msg as a toast through ToastUtils with the CoreApp context.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class SaveLearningRecordToast(private val response: ZMResponse<*>) : Runnable {

    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
