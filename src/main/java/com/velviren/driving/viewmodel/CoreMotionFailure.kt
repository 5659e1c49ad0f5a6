/*
 * Handles a failed call for UserViewModel by launching an empty coroutine in its scope, dropping
 * the error.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CoreMotionFailure(private val viewModel: UserViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {
            // Failures are ignored.
        }
    }
}
