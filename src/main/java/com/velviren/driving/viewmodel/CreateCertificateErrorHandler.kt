/*
 * Error callback for certificate creation: on any Throwable, sends null to
 * courseQuestionResultModel from a coroutine in the view model's scope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CreateCertificateErrorHandler(
    private val model: CourseCenterViewModel
) : (Throwable) -> Unit {
    override fun invoke(response: Throwable) {
        model.viewModelScope.launch {
            model.courseQuestionResultModel.send(null)
        }
    }

}
