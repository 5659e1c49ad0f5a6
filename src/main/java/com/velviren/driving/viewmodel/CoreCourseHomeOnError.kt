/*
 * Handles a failed course-home load by launching a coroutine in viewModelScope that sends null to
 * courseHomeModel.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CoreCourseHomeOnError(private val model: CourseCenterViewModel): (Throwable) -> Unit{
    override fun invoke(error: Throwable) {
        model.viewModelScope.launch { model.courseHomeModel.send(null) }
    }
}
