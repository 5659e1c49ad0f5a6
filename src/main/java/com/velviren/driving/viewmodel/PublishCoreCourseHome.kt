/*
 * Emits the home data on success and null otherwise. The data may itself be null even when success
 * is true.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.velviren.core.network.ZMResponse

internal suspend fun CourseCenterViewModel.publishCoreCourseHome(
    response: ZMResponse<CoreCourseVideoBean>
) {
    if (response.success) {
        courseHomeModel.emit(response.data)
    } else {
        courseHomeModel.emit(null)
    }
}
