/*
 * Fetches the home course list with a fixed page size of 8 by calling fetchCoreCourseV2 directly,
 * without switching dispatchers.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse

/**
 * 拉取首页课程列表，每页固定 8 条。
 */
suspend fun CourseCenterViewModel.requestCoreCourseV2Home(): ZMResponse<CoreCourseResultV2> {
    return fetchCoreCourseV2(8)
}
