/*
 * Forwards a page result to messageDataChannel, sending the data on success or null otherwise, so
 * each call delivers exactly one value.
 */
package com.velviren.driving.mvvm.viewmodel

import com.gyf.cactus.core.net.driving.bean.MessageData
import com.velviren.core.network.ZMResponse

internal suspend fun MessageDetailViewModel.sendRequestResult(response: ZMResponse<MessageData>) {
    if (response.success) {
        messageDataChannel.send(response.data)
    } else {
        messageDataChannel.send(null)
    }
}
