/*
 * Hands a more-applications response to ApplicationsMoreSuccessSave in a coroutine on
 * viewModelScope, so a plain callback can do the suspending send; the launch ends when the scope
 * is cancelled.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.ApprovalModel
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class ApplicationsMoreSuccessHandler(
    private val viewModel: SubmitOrApprovalViewModel
) {
    operator fun invoke(response: ZMResponse<ApprovalModel>) {
        viewModel.viewModelScope.launch {
            ApplicationsMoreSuccessSave(response, viewModel).invoke()
        }
    }
}
