/*
 * Moves the CoreMotion fetch onto the IO dispatcher, so the network call leaves the caller's
 * thread, and returns the ZMResponse it builds.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.bean.CoreMotion
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoreMotionIoTask(
    private val model: UserViewModel
) {
    suspend operator fun invoke(): ZMResponse<CoreMotion> {
        return withContext(Dispatchers.IO) {
            CoreMotionRequest(model).fetch()
        }
    }
}
