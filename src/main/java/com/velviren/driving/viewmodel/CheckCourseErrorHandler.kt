/*
 * Reports a failed course-status check by sending false to the view model's courseStatusModel from
 * a coroutine in viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CheckCourseErrorHandler(private val viewModel: CourseCenterViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.courseStatusModel.send(false)
        }

    }
}
