/*
 * Drops a call to throttle made within one second of the previous call; every call, even a dropped
 * one, records its time.
 */
package com.velviren.driving.utils

import android.os.SystemClock

object DoubleClickGuard {
    const val SAMPLE_SIZE = 2
    const val INTERVAL_MS = 1000L

    var timestamps = LongArray(SAMPLE_SIZE)

    fun throttle(callback: () -> Unit) {
        // 滑动窗口
        System.arraycopy(timestamps, 1, timestamps, 0, timestamps.size - 1)
        timestamps[timestamps.size - 1] = SystemClock.uptimeMillis()

        // 检查间隔
        if (timestamps[timestamps.size - 1] - timestamps[0] > INTERVAL_MS) {
            callback()
        }
    }
}
