/*
 * Reports a failed detail request by sending null to courseV2MoreModel; the throwable's contents
 * are not used.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

inline fun CourseCenterViewModel.handleSuppCourseDetailError(throwable: Throwable) {
    viewModelScope.launch {
        courseV2MoreModel.send(null)
    }
}
