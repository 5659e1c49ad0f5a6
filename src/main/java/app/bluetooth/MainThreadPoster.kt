/*
 * Schedules Runnables on the main thread through one Handler bound to the main Looper and shared
 * by every implementer. post and postDelayed both end in postAtTime, which tags each posting with
 * this as its token. removeAllCallbacks clears only what this implementer posted, while
 * removeCallback drops r wherever it came from.
 */
package app.bluetooth

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

interface MainThreadPoster {
    companion object {
        // 绑定主线程 Looper 的 Handler
        val mainHandler: Handler = Handler(Looper.getMainLooper())
    }

    /**
     * Returns the shared companion handler, so every implementer reads the same instance and posts
     * into the same queue.
     */
    val handler: Handler
        get() = mainHandler

    /**
     * 方法说明：马上执行
     *
     */
    fun post(r: Runnable): Boolean {
        return postDelayed(r, 0L)
    }

    /**
     * 方法说明：在指定的毫秒后执行
     *
     */
    fun postDelayed(r: Runnable, delayMillis: Long): Boolean {
        var delayMillis = delayMillis
        // Negative delays are clamped to zero, so a delay of -50 runs at the current uptime
        // instead of a time in the past.
        delayMillis = if (delayMillis < 0) {
            0
        } else {
            delayMillis
        }
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis)
    }

    fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        return mainHandler.postAtTime(r, this, uptimeMillis)
    }

    fun removeAllCallbacks() {
        mainHandler.removeCallbacksAndMessages(this)
    }

    /**
     * 方法说明：移除 runnable
     *
     */
    fun removeCallback(r: Runnable) {
        // removeCallbacks without a token removes pending posts of r from any poster on the shared
        // handler, not only those tagged with this.
        mainHandler.removeCallbacks(r)
    }

}
