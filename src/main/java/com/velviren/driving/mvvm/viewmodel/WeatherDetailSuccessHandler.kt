/*
 * Success callback for MessageDetailViewModel: it launches a coroutine in the model's
 * viewModelScope and sends the response's data on messageBeanChannel, so observers receive the
 * loaded MessageBean as one event.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 天气预报成功回调
 */
internal class WeatherDetailSuccessHandler(private val model: MessageDetailViewModel) :
    (ZMResponse<MessageBean>) -> Unit {

    override fun invoke(response: ZMResponse<MessageBean>) {
        model.viewModelScope.launch {
            model.messageBeanChannel.send(response.data)
        }
    }
}
