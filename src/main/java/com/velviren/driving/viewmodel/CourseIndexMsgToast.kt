/*
 * Shows the course-index response's server message as a toast, built as a Runnable so
 * CourseIndexRequest can post it to sHandler.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.net.course.bean.AccidentHome
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

internal class CourseIndexMsgToast(private val response: ZMResponse<List<AccidentHome>?>): Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT,response.msg)
    }
}
