/*
 * Runs GetApplicationsMoreRequest on Dispatchers.IO with the given filters, so callers on the main
 * thread suspend rather than block during the network call.
 */
package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.ApprovalModel
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ApplicationsMoreRequest(
    private val viewModel: SubmitOrApprovalViewModel,
    private val authType: Int?,
    private val currentStatus: String?
) {
    suspend operator fun invoke(): ZMResponse<ApprovalModel> = withContext(Dispatchers.IO) {
        GetApplicationsMoreRequest(viewModel, authType, currentStatus).invoke()
    }
}
