package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import dk.OneArgFunction
import kotlinx.coroutines.launch

internal class QueryMenuConfigErrorHandler(private val model: UserViewModel) : OneArgFunction<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // Any failure sets platformMode to null instead of rethrowing.
        model.viewModelScope.launch {
            model.platformMode.emit(null)
        }
    }
}
