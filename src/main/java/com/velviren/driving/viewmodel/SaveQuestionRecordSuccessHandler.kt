/*
 * Acts as the (ZMResponse<Any>) -> Unit callback for a completed answer-record save, only logging
 * the reply's code, success and msg.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 保存答题记录成功处理函数
 *
 * 在 viewModelScope 中启动协程处理保存结果。
 */
internal class SaveQuestionRecordSuccessHandler(
    private val viewModel: TrafficViewModel
) : (ZMResponse<Any>) -> Unit {
    override fun invoke(response: ZMResponse<Any>) {
        viewModel.viewModelScope.launch {
            // Logs at debug level under the TrafficViewModel tag whether or not success is true,
            // and changes no view-model state.
            android.util.Log.d("TrafficViewModel", "code=${response.code} success=${response.success} msg=${response.msg}")
        }
    }
}
