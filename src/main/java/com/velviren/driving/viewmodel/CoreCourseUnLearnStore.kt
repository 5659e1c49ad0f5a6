/*
 * Publishes an un-learned response to courseHomeModel, sending its data when success is true and
 * null otherwise, so each response produces one send.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.velviren.core.network.ZMResponse

internal class CoreCourseUnLearnStore(private val response: ZMResponse<CoreCourseVideoBean?>,private val model: CourseCenterViewModel) {
    suspend operator fun invoke(){ if (response.success) model.courseHomeModel.send(response.data) else model.courseHomeModel.send(null) }
}
