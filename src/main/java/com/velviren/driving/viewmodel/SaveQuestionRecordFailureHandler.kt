/*
 * Reports a failed save of an answer record by sending false to the TrafficViewModel's
 * errorStatus, acting as a (Throwable) -> Unit callback.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 保存答题记录失败处理函数
 *
 * 在 viewModelScope 中启动协程，通过 errorStatus 发送 false。
 */
internal class SaveQuestionRecordFailureHandler(
    private val viewModel: TrafficViewModel
) : (Throwable) -> Unit {
    /**
     * The Throwable is not inspected, so every failure sends the same false value.
     */
    override fun invoke(e: Throwable) {
        viewModel.viewModelScope.launch {
            // 保存失败
            viewModel.errorStatus.send(false)
        }
    }
}
