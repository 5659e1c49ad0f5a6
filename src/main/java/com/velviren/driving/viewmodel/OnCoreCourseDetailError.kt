/*
 * Reacts to a failed detail fetch by launching a coroutine in viewModelScope that clears the
 * published detail.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Handle an exception thrown during [fetchCoreCourseDetail].
 */
internal fun CourseCenterViewModel.onCoreCourseDetailError(
    throwable: Throwable
) {
    viewModelScope.launch {
        clearCoreCourseDetail()
    }
}
