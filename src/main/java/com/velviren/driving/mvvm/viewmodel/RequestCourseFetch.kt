package com.velviren.driving.mvvm.viewmodel

import com.velviren.core.network.ZMResponse
import app.course.CourseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * # Function
 *
 * Load driving course
 *
 * @property viewModel CourseViewModel
 */
private class RequestCourseFetch(val viewModel: CourseViewModel) : suspend () -> ZMResponse<CourseModel> {
    override suspend fun invoke(): ZMResponse<CourseModel> {
        // Moves fetchDrivingCourse onto the IO dispatcher so the calling thread is not blocked
        // while it runs.
        return withContext(Dispatchers.IO) {
            viewModel.fetchDrivingCourse()
        }
    }
}
