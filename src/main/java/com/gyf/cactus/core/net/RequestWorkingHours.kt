package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.WorkHour
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves fetchWorkingHours onto the IO dispatcher, so a caller on the main thread can await it
 * without blocking.
 */
suspend fun StepRequest.requestWorkingHours(): ZMResponse<List<WorkHour>> = withContext(Dispatchers.IO) {
    fetchWorkingHours()
}
