/*
 * Reports a failed message request by sending null to messageDataChannel, whatever the error.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 处理消息请求错误
 */
internal fun MessageDetailViewModel.handleMessageError(error: Throwable) {
    viewModelScope.launch {
        messageDataChannel.send(null)
    }
}
