package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CoreCourseV2MoreErrorHandler(
    private val model: CourseCenterViewModel
) : (Throwable) -> Unit {
    /**
     * The throwable is ignored; any failure sends null to courseV2MoreModel in viewModelScope.
     */
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.courseV2MoreModel.send(null)
        }
    }
}
