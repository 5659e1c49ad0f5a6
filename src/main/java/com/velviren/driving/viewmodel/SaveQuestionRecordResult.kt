/*
 * Sends true to errorStatus when the response succeeded, else false; as a suspend function, the
 * caller supplies the coroutine.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.network.ZMResponse

/**
 * 处理答题记录保存结果，向 errorStatus 发送是否成功。
 * @param it 保存答题记录的响应对象
 */
private suspend fun TrafficViewModel.onSaveQuestionRecordResult(it: ZMResponse<Any>) {
    if (it.success) {
        errorStatus.send(it.success)
    } else {
        errorStatus.send(false)
    }
}
