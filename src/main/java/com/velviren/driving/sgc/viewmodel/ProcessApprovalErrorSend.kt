/*
 * Reports a failed approval submission by sending false to submitResultChannel; invoke suspends,
 * so it must run inside a coroutine.
 */
package com.velviren.driving.sgc.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class ProcessApprovalErrorSend(
    private val viewModel: SubmitOrApprovalViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.submitResultChannel.send(false)
    }
}
