/*
 * A Runnable that shows the response's msg as a toast with the app context. It has the same body
 * as SaveQuestionRecordMessage.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

/**
 * 保存记录的信息
 */
class SaveRecordMessage(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
