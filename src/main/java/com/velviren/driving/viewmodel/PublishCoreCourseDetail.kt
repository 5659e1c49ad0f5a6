/*
 * Emits the response data when success is true and null otherwise, so observers see null for any
 * failure.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.velviren.core.network.ZMResponse

internal suspend fun CourseCenterViewModel.publishCoreCourseDetail(
    response: ZMResponse<CoreCourseDetailBean>,
) {
    if (response.success) {
        courseDetailModel.emit(response.data)
    } else {
        courseDetailModel.emit(null)
    }
}
