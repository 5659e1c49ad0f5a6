/*
 * Turns any throwable into a null sent to courseV2Model on the view model's scope, dropping the
 * error itself.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SubCourseV2ErrorHandler(model: CourseCenterViewModel) : (Throwable) -> Unit {

    private val model: CourseCenterViewModel = model

    override fun invoke(it: Throwable) {
        model.viewModelScope.launch { model.courseV2Model.send(null) }
    }
}
