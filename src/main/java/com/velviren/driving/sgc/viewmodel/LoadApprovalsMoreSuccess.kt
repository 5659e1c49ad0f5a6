/*
 * Success callback for loading more approvals: inside viewModelScope it forwards result.data to
 * approvalsChannel when result.success is true and otherwise sends null, so receivers get either a
 * page or null.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.ApprovalModel
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class LoadApprovalsMoreSuccess(private val viewModel: SubmitOrApprovalViewModel) : (ZMResponse<ApprovalModel>) -> Unit{

    override fun invoke(result: ZMResponse<ApprovalModel>) {
        viewModel.viewModelScope.launch {
            if (result.success) {
                viewModel.approvalsChannel.send(result.data)
            } else {
                viewModel.approvalsChannel.send(null)
            }
        }

    }
}
