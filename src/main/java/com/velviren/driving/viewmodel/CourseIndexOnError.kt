/*
 * Error callback for the course index request: any throwable is discarded and null is sent to
 * accidentHomeModel inside viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope


import kotlinx.coroutines.launch

internal class CourseIndexOnError(
    private val viewModel: CourseCenterViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.run {
            viewModel.viewModelScope.launch {
                accidentHomeModel.send(null)
            }
        }
    }
}
