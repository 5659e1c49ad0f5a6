/*
 * Failure callback for loading more approvals: discards the error and sends null to
 * approvalsChannel inside viewModelScope, because send suspends.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadApprovalsMoreError(private val viewModel: SubmitOrApprovalViewModel) : (Throwable) -> Unit{
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.approvalsChannel.send(null)
        }
    }
}
