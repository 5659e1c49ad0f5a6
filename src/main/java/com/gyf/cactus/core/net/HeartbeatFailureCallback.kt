/*
 * Failure handler for the heartbeat call. It logs the city and the throwable's message as an
 * error.
 */
package com.gyf.cactus.core.net

import com.velviren.stepcounter.utils.LogUtils

class HeartbeatFailureCallback(private val city: String?) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        LogUtils.error("监测心跳失败", "$city,${it.message}")

    }
}
