/*
 * Reports any request failure as a null on the course info channel; the thrown error itself is not
 * passed on.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * # Function
 *
 * Resolve error
 *
 * @property viewModel CourseViewModel
 */
private class RequestCourseError(val viewModel: CourseViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.courseInfoChannel.send(null)
        }
    }
}
