package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 处理保存学习记录失败，在 viewModelScope 中向 saveLearningModel 发送 false。
 * @param it 请求异常
 */
fun TrafficViewModel.onSaveLearningRecordError(it: Throwable) {
    // The exception is dropped, and observers only ever get false.
    viewModelScope.launch {
        saveLearningModel.send(false)
    }
}
