/*
 * Launches ApprovalsSuccessSave on viewModelScope so a plain callback can pass the approvals
 * response to the suspending channel send; it is cancelled along with the scope.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.ApprovalModel
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class ApprovalsSuccessHandler(
    private val viewModel: SubmitOrApprovalViewModel
) {
    operator fun invoke(response: ZMResponse<ApprovalModel>) {
        viewModel.viewModelScope.launch {
            ApprovalsSuccessSave(response, viewModel).invoke()
        }
    }
}
