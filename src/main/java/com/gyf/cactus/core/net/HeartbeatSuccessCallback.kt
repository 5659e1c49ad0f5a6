/*
 * Success handler for the heartbeat call. It ignores the returned data and logs only the city,
 * which prints "null" when the city is absent.
 */
package com.gyf.cactus.core.net

import com.velviren.stepcounter.utils.LogUtils

class HeartbeatSuccessCallback(private val city: String?) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        LogUtils.info("监测心跳成功", city.toString())
    }

}
