/*
 * Handles a failed auth-detail load by sending null to authDetailChannel from a coroutine in
 * viewModelScope.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class GetAuthDetailOnError(
    private val viewModel: SubmitOrApprovalViewModel
) {
    operator fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.authDetailChannel.send(null)
        }
    }
}
