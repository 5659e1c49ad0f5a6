/*
 * Error callback for the course question list: on any Throwable, sends null to courseQuestionModel
 * from a coroutine in the view model's scope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CoreQuestionListErrorHandler(
    private val model: CourseCenterViewModel
) : (Throwable) -> Unit {

    override fun invoke(response: Throwable) {
        model.viewModelScope.launch {
            model.courseQuestionModel.send(null)
        }
    }

}
