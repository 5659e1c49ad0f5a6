/*
 * Runs confirmMessageSafe on the IO dispatcher and returns its response, in which failures already
 * arrive as code 110.
 */
package com.velviren.driving.mvvm.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MessageDetailViewModel.confirmMessageIo(id: Int?): ZMResponse<Any> {
    return withContext(Dispatchers.IO) {
        confirmMessageSafe(id)
    }
}
