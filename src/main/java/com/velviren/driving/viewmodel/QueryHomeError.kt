/*
 * Ignores the throwable and sends null to model.homeData, so observers still receive a value.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class QueryHomeError(private val model: UserViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.viewModelScope.launch {
            model.homeData.sendNull()
        }
    }
}
