/*
 * Runnable that shows the held response's msg as a toast through the application-wide
 * CoreApp.CONTEXT.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class CoreCourseScoreListToast(
    private val response: ZMResponse<*>
) : Runnable {
    override fun run() {
        ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
    }
}
