/*
 * When a privacy-version request fails, sends null to privacyVersionModel so observers receive no
 * data.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PrivacyVersionFailure(private val viewModel: UserViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.privacyVersionModel.send(null)
        }
    }
}
