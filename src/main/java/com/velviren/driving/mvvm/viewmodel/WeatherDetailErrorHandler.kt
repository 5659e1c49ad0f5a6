/*
 * Failure callback for MessageDetailViewModel: for any throwable it launches a coroutine in the
 * model's viewModelScope and sends null on messageBeanChannel.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 天气预报失败回调
 */
internal class WeatherDetailErrorHandler(private val model: MessageDetailViewModel) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.messageBeanChannel.send(null)
        }
    }
}
