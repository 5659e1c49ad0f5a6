package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CoreCourseV2MoreErrorHandler(
    private val model: CourseCenterViewModel
) : (Throwable) -> Unit {
    /**
     * The throwable is ignored; any failure triggers reloadCoreCourseV2More in viewModelScope.
     */
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.reloadCoreCourseV2More()
        }
    }
}
