/*
 * Handles any failure of the group request by sending null to meItemInfoModel, launched in
 * viewModelScope because send suspends.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal class ByGroupNameError(
    private val viewModel: UserViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {
                viewModel.meItemInfoModel.send(null)
        }
    }
}
