package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CoreCourseUnLearnOnError(private val model: CourseCenterViewModel): (Throwable) -> Unit{
    override fun invoke(p1: Throwable) {
        // send suspends, so clearing is launched on viewModelScope.
        model.viewModelScope.launch { CoreCourseUnLearnClear(model)() }
    }
}
