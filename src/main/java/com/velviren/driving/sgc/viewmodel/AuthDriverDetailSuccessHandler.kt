/*
 * Forwards a ZMResponse to the view model's auth detail channel, from a coroutine in the view
 * model's scope.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.DriverAuthDetail
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class AuthDriverDetailSuccessHandler(val viewModel: AuthViewModel) :

    (ZMResponse<DriverAuthDetail>) -> Unit {
    override fun invoke(response: ZMResponse<DriverAuthDetail>) {
        viewModel.viewModelScope.launch {
            // The payload is sent only when the success flag is set, otherwise null, so a failed
            // reply looks the same to the receiver as the error handler's null.
            if (response.success) {
                viewModel.authDetailChannel.send(response.data)
            } else {
                viewModel.authDetailChannel.send(null)
            }
        }
    }
}
