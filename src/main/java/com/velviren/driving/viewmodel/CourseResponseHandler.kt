/*
 * Forwards a course-index response to courseModel from viewModelScope: the data list when success
 * is true, otherwise null, the same signal CourseErrorHandler sends when a request throws.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CourseHome
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class CourseResponseHandler(
    private val model: CourseCenterViewModel
) : (ZMResponse<List<CourseHome>>) -> Unit {
    override fun invoke(response: ZMResponse<List<CourseHome>>) {
        model.viewModelScope.launch {
            if (response.success) {
                model.courseModel.send(response.data)
            } else {
                model.courseModel.send(null)
            }
        }
    }
}
