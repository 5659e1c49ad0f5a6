/*
 * Forwards a logout response's success flag to logoutStatus, launching in the view model's scope
 * because emit must suspend.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class LogoutResultHandler(private val viewModel: UserViewModel) : (ZMResponse<Any>) -> Unit {
    override fun invoke(response: ZMResponse<Any>) {
        viewModel.viewModelScope.launch {
            viewModel.logoutStatus.emit(response.success)
        }
    }
}
