/*
 * Sends the response data to the approvals channel when success is true, otherwise null, so
 * receivers see failures the same way as errors.
 */
package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.ApprovalModel
import com.velviren.core.network.ZMResponse

internal class ApplicationsMoreSuccessSave(
    private val response: ZMResponse<ApprovalModel>,
    private val viewModel: SubmitOrApprovalViewModel
) {
    suspend operator fun invoke() {
        if (response.success) {
            viewModel.approvalsChannel.send(response.data)
        } else {
            viewModel.approvalsChannel.send(null)
        }
    }
}
