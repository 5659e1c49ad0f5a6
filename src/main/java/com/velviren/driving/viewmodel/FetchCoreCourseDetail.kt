/*
 * Runs the detail request on the IO dispatcher and returns its response unchanged. The id may be
 * null and is passed through as is.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Perform the [getCoreCourseDetailRequest] call on [Dispatchers.IO].
 */
internal suspend fun CourseCenterViewModel.fetchCoreCourseDetail(id: Int?): ZMResponse<CoreCourseDetailBean> = withContext(Dispatchers.IO) {
    getCoreCourseDetailRequest(id)
}
