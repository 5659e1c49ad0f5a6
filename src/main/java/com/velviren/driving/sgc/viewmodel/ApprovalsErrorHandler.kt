/*
 * On any throwable, launches in viewModelScope and sends null into approvalsChannel, ignoring the
 * error itself.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ApprovalsErrorHandler(private val viewModel: SubmitOrApprovalViewModel) : (Throwable) -> Unit{

    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.approvalsChannel.send(null)
        }
    }
}
