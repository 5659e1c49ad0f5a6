/*
 * Success callback that publishes the response's data to messageDataEvent when success is true,
 * and null otherwise, so observers see null for failed responses too.
 */
package com.velviren.driving.mvvm

import com.gyf.cactus.core.net.driving.bean.MessageData
import com.velviren.core.network.ZMResponse

internal class RequestMessageByTypeSuccess(private val model: MessageDetailViewModel) :
        Function1<ZMResponse<MessageData>, Unit> {
    override fun invoke(it: ZMResponse<MessageData>) {
        if (it.success) {
            model.messageDataEvent.value = it.data
        } else {
            model.messageDataEvent.value = null
        }
    }
}
