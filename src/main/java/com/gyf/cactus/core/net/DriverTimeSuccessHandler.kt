/*
 * When the response reports success, stores its duration as the shared total driver time, using 0
 * if data is absent; otherwise leaves it unchanged.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.DriverConfig
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.network.ZMResponse

internal object DriverTimeSuccessHandler : (ZMResponse<DriverConfig>) -> Unit {
    override fun invoke(it: ZMResponse<DriverConfig>) {
        if (it.success) {
            // 记录总驾驶时间
            MainManager.totalDriverTime = it.data?.duration ?: 0
        }
    }
}
