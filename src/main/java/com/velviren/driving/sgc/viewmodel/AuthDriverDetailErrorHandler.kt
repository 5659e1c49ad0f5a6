/*
 * Reports any failure by sending null on the view model's auth detail channel, from a coroutine in
 * its scope.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AuthDriverDetailErrorHandler(val viewModel: AuthViewModel) :

    (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.authDetailChannel.send(null)
        }
    }
}
