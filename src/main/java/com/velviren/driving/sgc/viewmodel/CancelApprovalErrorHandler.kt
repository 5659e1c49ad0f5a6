package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class CancelApprovalErrorHandler(private val model: SubmitOrApprovalViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The throwable is ignored; only false is sent on cancelResultChannel, inside the view model's
        // scope.
        model.viewModelScope.launch {
            model.cancelResultChannel.send(false)
        }
    }
}
