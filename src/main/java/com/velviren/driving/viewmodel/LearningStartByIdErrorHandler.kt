/*
 * Reacts to a failed start-learning request by sending null on accidentStartModel from a coroutine
 * in viewModelScope; the throwable is not inspected.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 开始学习请求失败时，向 accidentStartModel 发送空值。
 */
class LearningStartByIdErrorHandler(private val viewModel: CourseCenterViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.accidentStartModel.send(null)
        }
    }
}
