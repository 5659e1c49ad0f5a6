/*
 * On any throwable, launches a coroutine in the view model's scope that sends false to
 * careResultChannel.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LearningCourseCareFailure(private val model: CourseViewModel): Function1<Throwable, Unit>{
    override fun invoke(error: Throwable) {
        model.viewModelScope.launch {
            model.careResultChannel.send(false)
        }
    }
}
