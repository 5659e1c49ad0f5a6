/*
 * When run, shows the response's msg as a toast on CoreApp.CONTEXT; fetchCourseInfo posts it for
 * qualifying non-200 replies.
 */
package com.velviren.driving.mvvm.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class CourseInfoToastRunnable(
        val response: ZMResponse<*>
) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
