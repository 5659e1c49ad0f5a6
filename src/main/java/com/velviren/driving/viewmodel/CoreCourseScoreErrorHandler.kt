/*
 * Invoked with any Throwable, it ignores the error itself and launches CoreCourseScoreErrorPost in
 * the view model's scope, which sends null to courseQuestionListModel.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CoreCourseScoreErrorHandler(
    private val viewModel: CourseCenterViewModel,
) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            CoreCourseScoreErrorPost(
                viewModel,
            ).post()
        }
    }
}
