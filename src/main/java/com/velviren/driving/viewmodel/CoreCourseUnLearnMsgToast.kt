/*
 * Shows the un-learned request's server message as a toast, built as a Runnable so the request
 * code can post it to sHandler.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

internal class CoreCourseUnLearnMsgToast(private val response: ZMResponse<CoreCourseVideoBean?>): Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT,response.msg)
    }
}
