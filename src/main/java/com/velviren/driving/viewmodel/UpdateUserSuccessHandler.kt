/*
 * Forwards the response's success flag to updateUserMode, launching in viewModelScope because this
 * non-suspending callback cannot call send directly.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class UpdateUserSuccessHandler(
    private val viewModel: UserViewModel
) : (ZMResponse<Any?>) -> Unit {
   override fun invoke(it: ZMResponse<Any?>) {
       viewModel.viewModelScope.launch {
           viewModel.updateUserMode.send(it.success)
       }
    }
}
