/*
 * Error callback for the supplier course detail request: any throwable is discarded and null is
 * sent to courseV2Model inside viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope


import kotlinx.coroutines.launch

internal class SuppCourseDetailOnError(
    private val viewModel: CourseCenterViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.run {
            viewModel.viewModelScope.launch {
                courseV2Model.send(null)
            }
        }
    }
}
