/*
 * Turns a bind-company response into a status emission on bindCompanyStatus, treating null data as
 * false, e.g. a built error response whose data is null.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class BindCompanyResultHandler(private val viewModel: UserViewModel) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(it: ZMResponse<Boolean>) {
        viewModel.viewModelScope.launch {
            viewModel.bindCompanyStatus.emit(it.data ?: false)
        }
    }
}
