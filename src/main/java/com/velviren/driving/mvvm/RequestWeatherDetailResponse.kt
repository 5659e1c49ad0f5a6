package com.velviren.driving.mvvm

import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the weather message detail on the IO dispatcher.
internal suspend fun requestWeatherDetailResponse(viewModel: MessageDetailViewModel, weatherId: String): ZMResponse<MessageBean> =
    withContext(Dispatchers.IO) {
        // Runs the fetch on the IO dispatcher; the result returns to the caller's own context.
        fetchWeatherDetail(viewModel, weatherId)
    }
