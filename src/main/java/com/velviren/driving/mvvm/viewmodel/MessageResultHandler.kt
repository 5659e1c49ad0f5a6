/*
 * Forwards a message response to messageDataChannel, sending its data on success and null
 * otherwise.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 处理消息请求结果
 * @param response 消息请求返回的数据
 */
internal fun MessageDetailViewModel.handleMessageResult(response: ZMResponse<MessageData>) {
    // send can suspend, so it runs in a coroutine launched in viewModelScope.
    viewModelScope.launch {
        if (response.success) messageDataChannel.send(response.data)
        else messageDataChannel.send(null)
    }
}
