/*
 * Reports a failed applications load by sending null on applicationsChannel, launched in the view
 * model's scope.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class GetApplicationsFailureHandler(private val model: SubmitOrApprovalViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.viewModelScope.launch {
            model.applicationsChannel.send(null)
        }
    }
}
