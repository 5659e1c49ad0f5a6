/*
 * Turns any failure into a null sent on courseModel from viewModelScope; the throwable itself is
 * never inspected.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CourseErrorHandler(
    private val model: CourseCenterViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.courseModel.send(null)
        }
    }
}
