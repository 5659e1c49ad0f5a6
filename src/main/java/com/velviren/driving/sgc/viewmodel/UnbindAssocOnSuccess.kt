/*
 * Forwards an unbind outcome to the view model's result channel inside its coroutine scope. It
 * sends the response data on success, and false if that data is null or the call failed.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

fun unbindAssocOnSuccess(viewModel: CarUseViewModel, response: ZMResponse<Boolean>) {
    viewModel.viewModelScope.launch {
        if (response.success) {
            viewModel.returnResult.send(response.data ?: false)
        } else {
            viewModel.returnResult.send(false)
        }
    }
}
