/*
 * Turns any Throwable into a coroutine, launched in the view model's scope, that runs
 * ProcessApprovalErrorSend; the throwable itself goes unused.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ProcessApprovalFailure(private val viewModel: SubmitOrApprovalViewModel) :
    (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch { ProcessApprovalErrorSend(viewModel).invoke(this) }
    }

}
