/*
 * Runs the model's total-driver-time fetch on the IO dispatcher and returns its response to the
 * suspending caller.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.DriverConfig
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadTotalDriverTime(model: CactusViewModel): ZMResponse<DriverConfig> {
    return withContext(Dispatchers.IO) {
        model.fetchTotalDriverTime()
    }
}
