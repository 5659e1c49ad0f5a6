package com.velviren.driving.mvvm

// Clears the message when the request failed.
internal class WeatherDetailErrorHandler(
    private val viewModel: MessageDetailViewModel,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Every Throwable clears the message, matching the unsuccessful-response case.
        viewModel.messageBeanEvent.value = null
    }
}
