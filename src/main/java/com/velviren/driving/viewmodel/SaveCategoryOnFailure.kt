/*
 * Discards the error and launches saveCategoryFailure in viewModelScope from non-suspending code.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal fun RRAViewModel.saveCategoryOnFailure(e: Throwable) {
    this.viewModelScope.launch { saveCategoryFailure() }
}
