/*
 * Suspends until the approvals channel accepts null, which readers take as failure.
 */
package com.velviren.driving.sgc.viewmodel

internal class ApplicationsMoreErrorSave(private val viewModel: SubmitOrApprovalViewModel) {
    suspend operator fun invoke() {
        viewModel.approvalsChannel.send(null)
    }
}
