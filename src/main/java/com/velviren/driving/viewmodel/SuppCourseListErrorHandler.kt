/*
 * On a failed backup course request, sends null into backupCourseModel, launched in viewModelScope
 * because the send call suspends.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// 错误处理 lambda
internal class SuppCourseListErrorHandler(
    private val model: CourseCenterViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.viewModelScope.launch {
            model.backupCourseModel.send(null)
        }
    }
}
