/*
 * Runs LoadAuthDetailRequest for the given requestId on the IO dispatcher and hands its
 * auth-detail response back to the suspending caller.
 */
package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.DriverAuthModel
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class GetAuthDetailRequest(
    private val viewModel: SubmitOrApprovalViewModel,
    private val requestId: Int?
) {
    suspend operator fun invoke(): ZMResponse<DriverAuthModel> =
        withContext(Dispatchers.IO) {
            // A null requestId is passed on unchanged.
            LoadAuthDetailRequest(viewModel, requestId).invoke()
        }
}
