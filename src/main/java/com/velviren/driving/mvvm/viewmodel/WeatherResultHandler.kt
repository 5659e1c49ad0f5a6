/*
 * Forwards a weather push response to messageBeanChannel from viewModelScope, sending its data on
 * success and null otherwise.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 处理请求结果
 * @param response 天气推送请求结果
 */
internal fun MessageDetailViewModel.handleWeatherResult(response: ZMResponse<MessageBean>) {
    viewModelScope.launch {
        // A failed response sends null, the same signal handleMessageResult uses for messages.
        if (response.success) messageBeanChannel.send(response.data)
        else messageBeanChannel.send(null)
    }
}
