/*
 * Sends null on the view model's courseModel channel from viewModelScope for any failure, ignoring
 * the error itself.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class QueryQuestionErrorHandler(
        val viewModel: CourseViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.courseModel.send(null)
        }
    }
}
