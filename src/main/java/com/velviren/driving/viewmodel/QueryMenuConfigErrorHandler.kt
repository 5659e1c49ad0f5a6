/*
 * On any error, emits null to the model's platformMode from viewModelScope, because emit suspends
 * and invoke does not.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class QueryMenuConfigErrorHandler(private val model: UserViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.viewModelScope.launch {
            model.platformMode.emit(null)
        }
    }
}
