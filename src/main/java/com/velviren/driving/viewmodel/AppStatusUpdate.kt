package com.velviren.driving.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps UpdateAppStatusRequest as a suspend call that always runs on the IO dispatcher.
 */
class AppStatusUpdate(
    private val viewModel: UserViewModel,
    private val type: String
) {
    suspend operator fun invoke(): ZMResponse<Any> = withContext(Dispatchers.IO) {
        UpdateAppStatusRequest(viewModel, type)()
    }
}
