/*
 * Shows a ZMResponse's message as a toast when run, after CourseViewModel posts it to a handler.
 */
package com.velviren.driving.mvvm.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class ShowLearningCourseCareToast(private val response: ZMResponse<*>) : Runnable {
    @Suppress("SpellCheckingInspection")
    override fun run() {
        ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
    }
}
