/*
 * Error callback for the nickname update: whatever the throwable, it sends false on updateUserName
 * from a viewModelScope coroutine.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UpdateInfoFailHandler(private val viewModel: UserViewModel): (Throwable) -> Unit{
    override fun invoke(error: Throwable) {
            viewModel.viewModelScope.launch {
                viewModel.updateUserName.send(false)
            }
    }

}
