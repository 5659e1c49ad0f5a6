/*
 * Runs the working-hours save request on the IO dispatcher and returns requestWorkHour's response
 * unchanged.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.updateWorkHourOnIo(value: String): ZMResponse<Any> = withContext(Dispatchers.IO) {
    return@withContext requestWorkHour(value)
}
