/*
 * Error callback that ignores the Throwable and launches VideoErrorCollector in viewModelScope, so
 * observers of accidentVideoModel receive null.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class VideoErrorHandler(private val model: CourseCenterViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.viewModelScope
            .launch(block = VideoErrorCollector(model))
    }
}
