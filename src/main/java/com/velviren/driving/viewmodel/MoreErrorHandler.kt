/*
 * Error callback that ignores the Throwable and launches MoreErrorCollector in viewModelScope, so
 * observers receive the failure as null.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MoreErrorHandler(private val model: CourseCenterViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.viewModelScope
            .launch(block = MoreErrorCollector(model))
    }
}
