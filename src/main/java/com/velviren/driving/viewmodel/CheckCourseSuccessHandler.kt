/*
 * Passes the Boolean payload of a course-status response to the view model's courseStatusModel
 * from a coroutine launched in viewModelScope; a null payload is sent as false.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class CheckCourseSuccessHandler(private val viewModel: CourseCenterViewModel) :
    (ZMResponse<Boolean>) -> Unit {
    override fun invoke(data: ZMResponse<Boolean>): Unit {
        viewModel.viewModelScope.launch {
            viewModel.courseStatusModel.send(data.data ?: false)
        }
    }
}
