/*
 * Maps an approval response to one Boolean on submitResultChannel, sent from a coroutine in
 * viewModelScope.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

private class ProcessApprovalOnResult(
    private val viewModel: SubmitOrApprovalViewModel
) {
    operator fun invoke(it: ZMResponse<Boolean>) {
        viewModel.viewModelScope.launch {
            if (it.success) {
                // A successful response with null data still sends false, e.g. success=true,
                // data=null gives false.
                viewModel.submitResultChannel.send(it.data ?: false)
            } else {
                viewModel.submitResultChannel.send(false)
            }
        }
    }
}
