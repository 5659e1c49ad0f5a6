/*
 * Reacts to a failed course-list request by sending null on courseV2Model from a coroutine in
 * viewModelScope, ignoring the throwable.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 课程列表请求失败时，向 courseV2Model 发送空值。
 */
class CourseV2ErrorHandler(private val viewModel: CourseCenterViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.courseV2Model.send(null)
        }
    }
}
