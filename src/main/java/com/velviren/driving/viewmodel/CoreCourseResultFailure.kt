/*
 * Failure handler for the result request; the Throwable is discarded, so courseQuestionResultModel
 * sees the same null that an unsuccessful response produces.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 *  @description : 请求失败时发送 null
 *
 */
internal class CoreCourseResultFailure(
    private val viewModel: CourseCenterViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.courseQuestionResultModel.send(null)
        }
    }
}
