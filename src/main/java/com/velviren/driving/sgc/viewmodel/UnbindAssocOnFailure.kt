/*
 * Reports a failed unbind by sending false to the view model's result channel.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun unbindAssocOnFailure(viewModel: CarUseViewModel, it: Throwable) {
    viewModel.viewModelScope.launch {
        viewModel.returnResult.send(false)
    }
}
