/*
 * Forwards a finished applications response to applicationsChannel from the view model's scope. It
 * sends the data when success is true and null otherwise, the same value the failure handler
 * sends.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.ApprovalModel
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

private class GetApplicationsSuccessHandler(private val model: SubmitOrApprovalViewModel) :
    (ZMResponse<ApprovalModel>) -> Unit {
    override fun invoke(response: ZMResponse<ApprovalModel>) {
        model.viewModelScope.launch {
            if (response.success) {
                model.applicationsChannel.send(response.data)
            } else {
                model.applicationsChannel.send(null)
            }
        }
    }
}
