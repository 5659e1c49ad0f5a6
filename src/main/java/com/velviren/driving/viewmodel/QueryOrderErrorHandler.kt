/*
 * On any error, emits false to the model's payStatus from viewModelScope, because emit suspends
 * and invoke does not.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class QueryOrderErrorHandler(private val model: UserViewModel):(Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        model.viewModelScope.launch {
            model.payStatus.emit(false)
        }
    }

}
