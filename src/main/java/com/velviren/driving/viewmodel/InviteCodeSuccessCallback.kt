/*
 * Callback for an invite-code response: sends the response's Boolean data to inviteCodeStatus from
 * viewModelScope, and sends false when data is null.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class InviteCodeSuccessCallback(
        private val viewModel: UserViewModel
) :  Function1<ZMResponse<Boolean>, Unit> {

    override fun invoke(response: ZMResponse<Boolean>) {
        viewModel.viewModelScope.launch {
            viewModel.inviteCodeStatus.send(response.data ?: false)
        }

    }
}
