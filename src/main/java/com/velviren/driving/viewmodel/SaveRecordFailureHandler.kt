/*
 * Error callback for the save-record call: whatever the throwable is, it sends false to
 * coreCourseStatusModel from a coroutine in viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SaveRecordFailureHandler(private val model: CourseCenterViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.viewModelScope.launch {
            model.coreCourseStatusModel.send(false)
        }
    }
}
