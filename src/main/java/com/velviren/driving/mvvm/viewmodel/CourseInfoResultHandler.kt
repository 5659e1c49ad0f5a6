/*
 * Forwards a finished course-info response to courseInfoChannel from viewModelScope: the data when
 * success is true, otherwise null, so failed replies and thrown errors both arrive as null.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import app.course.CourseModel
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class CourseInfoResultHandler(
        val viewModel: CourseViewModel
) : (ZMResponse<CourseModel>) -> Unit {
    override fun invoke(response: ZMResponse<CourseModel>) {
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.courseInfoChannel.send(response.data)
            } else {
                viewModel.courseInfoChannel.send(null)
            }
        }
    }
}
