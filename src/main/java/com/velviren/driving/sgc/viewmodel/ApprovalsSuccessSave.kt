/*
 * Sends the approvals data to applicationsChannel when success is true and null otherwise, so
 * receivers cannot tell a failed response from an error.
 */
package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.ApprovalModel
import com.velviren.core.network.ZMResponse

internal class ApprovalsSuccessSave(
    private val response: ZMResponse<ApprovalModel>,
    private val viewModel: SubmitOrApprovalViewModel
) {
    suspend operator fun invoke() {
        if (response.success) {
            viewModel.applicationsChannel.send(response.data)
        } else {
            viewModel.applicationsChannel.send(null)
        }
    }
}
