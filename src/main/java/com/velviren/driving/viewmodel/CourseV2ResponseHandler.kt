/*
 * Forwards a course-list response to courseV2Model from a coroutine in viewModelScope, so
 * observers receive either the data or null.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 课程列表请求返回后，成功时发送数据，否则发送空值。
 */
class CourseV2ResponseHandler(private val viewModel: CourseCenterViewModel) : (ZMResponse<CoreCourseResultV2>) -> Unit {
    override fun invoke(it: ZMResponse<CoreCourseResultV2>) {
        viewModel.viewModelScope.launch {
            // Only the success flag decides; on success the data is sent as it is, even if null.
            if (it.success) {
                viewModel.courseV2Model.send(it.data)
            } else {
                viewModel.courseV2Model.send(null)
            }
        }
    }
}
