/*
 * Turns an auth-detail response into one value on authDetailChannel: the response data when
 * success is true, otherwise null.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.DriverAuthModel
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

private class GetAuthDetailOnResult(
    private val viewModel: SubmitOrApprovalViewModel
) {
    operator fun invoke(it: ZMResponse<DriverAuthModel>) {
        // A coroutine is launched because send suspends and invoke does not.
        viewModel.viewModelScope.launch {
            if (it.success) {
                viewModel.authDetailChannel.send(it.data)
            } else {
                viewModel.authDetailChannel.send(null)
            }
        }
    }
}
