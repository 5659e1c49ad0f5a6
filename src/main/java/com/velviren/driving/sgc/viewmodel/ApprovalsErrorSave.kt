/*
 * Signals an approvals load failure by sending null on applicationsChannel.
 */
package com.velviren.driving.sgc.viewmodel

internal class ApprovalsErrorSave(private val viewModel: SubmitOrApprovalViewModel) {
    suspend operator fun invoke() {
        viewModel.applicationsChannel.send(null)
    }
}
