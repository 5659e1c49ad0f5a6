/*
 * Runnable that toasts a response's message, so a background thread can post it to a handler.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

internal class SuppCourseDetailMoreToast(
    private val response: ZMResponse<*>
) : Runnable {
    override fun run() {
        ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
    }
}
