/*
 * Error callback for the API key request that receives the Throwable and launches a coroutine in
 * viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class GetApiKeyErrorHandler(private val viewModel: UserViewModel): (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {

        }
    }
}
