/*
 * Moves ApprovalsFetch onto Dispatchers.IO so the network call and its logging stay off the
 * caller's thread; the result is returned unchanged.
 */
package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.ApprovalModel
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ApprovalsRequest(
    private val viewModel: SubmitOrApprovalViewModel,
    private val authType: Int?,
    private val currentStatus: String?
) {
    suspend operator fun invoke(): ZMResponse<ApprovalModel> = withContext(Dispatchers.IO) {
        ApprovalsFetch(viewModel, authType, currentStatus).invoke()
    }
}
