/*
 * Turns any failure into a null on the view model's courseInfoChannel, sent from viewModelScope;
 * the error itself is ignored.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CourseInfoErrorHandler(
        val viewModel: CourseViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.courseInfoChannel.send(null)
        }
    }
}
