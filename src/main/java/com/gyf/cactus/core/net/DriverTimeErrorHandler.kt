/*
 * Handles a failed call by setting the shared total driver time to -1.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.manager.MainManager

internal object DriverTimeErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // 请求失败，总驾驶时间置为 -1
        MainManager.totalDriverTime = -1
    }
}
