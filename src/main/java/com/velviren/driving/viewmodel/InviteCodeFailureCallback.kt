/*
 * Callback for a failed invite-code request: any error, whatever its type, sends false to
 * inviteCodeStatus from viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class InviteCodeFailureCallback(
        private val viewModel: UserViewModel
) :  Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.inviteCodeStatus.send(false)
        }

    }
}
