/*
 * Launches saveCategoryResult in viewModelScope, letting a non-suspending callback pass the
 * response on.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope

import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.launch

internal fun RRAViewModel.saveCategoryOnSuccess(res: ZMResponse<Any>) {
    this.viewModelScope.launch { saveCategoryResult(res) }
}
