/*
 * Handles any Throwable by launching a coroutine in the view model's scope that sends null to
 * courseLicenseListModel; the error itself is ignored.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LicenseErrorHandler(private val viewModel: CourseCenterViewModel) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.courseLicenseListModel.send(null)
        }
    }
}
