/*
 * Reports any bind-company failure, whatever the throwable, by emitting false on bindCompanyStatus
 * from a coroutine launched in the view model's scope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class BindCompanyErrorHandler(private val viewModel: UserViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.bindCompanyStatus.emit(false)
        }
    }
}
