package com.velviren.driving.mvvm

import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.velviren.core.network.ZMResponse

// Publishes the loaded message, or null when the response was not successful.
internal class WeatherDetailSuccessHandler(
    private val viewModel: MessageDetailViewModel,
) : (ZMResponse<MessageBean>) -> Unit {
    override fun invoke(data: ZMResponse<MessageBean>) {
        if (data.success) {
            viewModel.messageBeanEvent.value = data.data
        } else {
            // Unsuccessful responses publish null, so observers see the same cleared state as a
            // thrown error.
            viewModel.messageBeanEvent.value = null
        }
    }
}
