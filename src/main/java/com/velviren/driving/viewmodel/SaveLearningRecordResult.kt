/*
 * Turns a save-learning-record response into a Boolean on saveLearningModel, launched in
 * viewModelScope because send suspends.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 处理保存学习记录的响应结果，在 viewModelScope 中向 saveLearningModel 发送结果。
 * @param it 保存学习记录的响应对象
 */
fun TrafficViewModel.onSaveLearningRecordResult(it: ZMResponse<Any>) {
    viewModelScope.launch {
        // Both branches send it.success in effect.
        if (it.success) {
            saveLearningModel.send(it.success)
        } else {
            saveLearningModel.send(false)
        }
    }
}
