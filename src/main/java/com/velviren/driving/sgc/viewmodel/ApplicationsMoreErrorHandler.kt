/*
 * Turns a failed more-applications load into a null on the view model's approvals channel, sent
 * from viewModelScope.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ApplicationsMoreErrorHandler(
    private val viewModel: SubmitOrApprovalViewModel
) {
    operator fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            ApplicationsMoreErrorSave(viewModel).invoke()
        }
    }
}
