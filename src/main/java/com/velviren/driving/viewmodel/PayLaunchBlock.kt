/*
 * Fills in a LaunchBuilder for a pay call. The request block and the success handler share the
 * member id and the view model that the error path reports to.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.ext.LaunchBuilder
import com.gyf.cactus.core.net.driving.bean.PayResponse
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class PayLaunchBlock(
    private val memberId: String,
    private val type: String,
    private val viewModel: UserViewModel
) :(LaunchBuilder<ZMResponse<PayResponse>>) -> Unit{
    override fun invoke(p1: LaunchBuilder<ZMResponse<PayResponse>>) {
        p1.block = PayRequestBlock(memberId, type, viewModel)
        p1.onSuccess = PaySuccessHandler(viewModel, memberId)
        // Errors send null on resultModel from a coroutine in viewModelScope, so the send ends
        // with the view model.
        p1.onError = {
            viewModel.viewModelScope.launch {
                viewModel.resultModel.send(null)
            }
        }
    }
}
