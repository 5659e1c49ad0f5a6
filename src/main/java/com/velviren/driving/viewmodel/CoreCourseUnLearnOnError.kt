/*
 * Error callback for the un-learned request: it launches in viewModelScope and clears
 * courseHomeModel through CoreCourseUnLearnClear.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CoreCourseUnLearnOnError(private val model: CourseCenterViewModel): (Throwable) -> Unit{
    override fun invoke(error: Throwable) {
        model.viewModelScope.launch { CoreCourseUnLearnClear(model)() }
    }
}
