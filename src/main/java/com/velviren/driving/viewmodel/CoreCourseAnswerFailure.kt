/*
 * Failure handler for the answer request; the error's details are discarded, so courseAnswerModel
 * collectors cannot tell a failure from a false answer.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 *  @description : 请求失败时发送 false
 *
 */
internal class CoreCourseAnswerFailure(
    private val viewModel: CourseCenterViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.courseAnswerModel.send(false)
        }
    }
}
