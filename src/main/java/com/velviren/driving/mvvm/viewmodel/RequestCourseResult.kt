/*
 * Forwards a finished course response to the view model's course info channel: its data when it
 * succeeded, null otherwise.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import app.course.CourseModel
import kotlinx.coroutines.launch

/**
 * # Function
 *
 * Resolve result
 *
 * @property viewModel CourseViewModel
 */
private class RequestCourseResult(val viewModel: CourseViewModel) : (ZMResponse<CourseModel>) -> Unit {
    override fun invoke(response: ZMResponse<CourseModel>) {
        // Sending on the channel can suspend, so it is launched in the view model's scope.
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.courseInfoChannel.send(response.data)
            } else {
                viewModel.courseInfoChannel.send(null)
            }
        }
    }
}
