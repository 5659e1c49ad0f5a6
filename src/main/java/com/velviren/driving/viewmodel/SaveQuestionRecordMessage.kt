/*
 * A Runnable that shows the response's msg as a toast using the app context when run.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

/**
 * 提示保存答题记录的信息
 */
class SaveQuestionRecordMessage(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
