/*
 * Moves requestCoreCourseHome onto the IO dispatcher. Because that function catches Throwable,
 * callers get a response rather than an exception.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Perform the [requestCoreCourseHome] call on [Dispatchers.IO].
 */
internal suspend fun CourseCenterViewModel.fetchCoreCourseHome(type: Int): ZMResponse<CoreCourseVideoBean> = withContext(Dispatchers.IO) {
    requestCoreCourseHome(type)
}
