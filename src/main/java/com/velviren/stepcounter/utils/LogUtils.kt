/*
 * Filters log output by level before handing it to android.util.Log, with overloads that take an
 * explicit tag and overloads that use TAG. Each level method drops a null message, then writes
 * only when logLevel is at or below that method's level and isLoggable() is true. logLevel is one
 * shared mutable field, which can be set directly or through setLogLevel.
 */
package com.velviren.stepcounter.utils

import android.util.Log

object LogUtils {


    const val TAG = "did_driving"

    /**
     * Lower values let more through: with LEVEL_INFO (2), info, warn and error pass the level
     * test, while debug (1) and verbose (0) do not; the default passes every level.
     */
    @JvmField
    var logLevel = LEVEL_VERBOSE

    const val LEVEL_VERBOSE = 0
    const val LEVEL_DEBUG = 1
    const val LEVEL_INFO = 2
    const val LEVEL_WARN = 3
    const val LEVEL_ERROR = 4

    fun isLoggable(): Boolean {
        // Returns false unconditionally, so as written no level method goes on to call Log.
        return false
    }

    /**
     * 输出log信息
     *
     */

    @JvmStatic
    fun debug(tag: String, msg: String?) {
        if (msg == null) {
            return
        }

        if (logLevel <= LEVEL_DEBUG && isLoggable()) {
            Log.d(tag, msg)
        }

    }

    /**
     * 输出log信息
     *
     */
    @JvmStatic
    fun error(tag: String, msg: String?) {
        if (msg == null) {
            return
        }

        // Error is the highest level, so it passes the level test unless logLevel is set above
        // LEVEL_ERROR.
        if (logLevel <= LEVEL_ERROR && isLoggable()) {
            Log.e(tag, msg)
        }

    }

    /**
     * 输出log信息
     *
     */
    @JvmStatic
    fun error(tag: String, msg: String?, tr: Throwable?) {
        if (msg == null) {
            return
        }

        if (logLevel <= LEVEL_ERROR && isLoggable()) {
            Log.e(tag, msg, tr)
        }

    }

    /**
     * 输出log信息
     *
     */
    @JvmStatic
    fun info(tag: String, msg: String?) {
        if (msg == null) {
            return
        }

        if (logLevel <= LEVEL_INFO && isLoggable()) {
            Log.i(tag, msg)
        }

    }

    /**
     * 输出log信息
     *
     */
    @JvmStatic
    fun verbose(tag: String, msg: String?) {
        if (msg == null) {
            return
        }

        if (logLevel <= LEVEL_VERBOSE && isLoggable()) {
            Log.v(tag, msg)
        }

    }

    /**
     * 输出log信息
     *
     */
    @JvmStatic
    fun warn(tag: String, msg: String?) {
        if (msg == null) {
            return
        }

        if (logLevel <= LEVEL_WARN && isLoggable()) {
            Log.w(tag, msg)
        }

    }

    /**
     * 输出log信息，使用TAG
     *
     */
    @JvmStatic
    fun debug(msg: String?) {
        if (msg == null) {
            return
        }

        // Delegates with TAG; the tagged overload repeats the null check and applies the level
        // test.
        debug(TAG, msg)
    }

    /**
     * 输出log信息，使用TAG
     *
     */
    @JvmStatic
    fun error(msg: String?) {
        if (msg == null) {
            return
        }

        error(TAG, msg)
    }

    /**
     * 输出log信息，使用TAG
     *
     */
    @JvmStatic
    fun info(msg: String?) {
        if (msg == null) {
            return
        }

        info(TAG, msg)
    }

    /**
     * 输出log信息，使用TAG
     *
     */
    @JvmStatic
    fun verbose(msg: String?) {
        if (msg == null) {
            return
        }

        verbose(TAG, msg)
    }

    /**
     * 输出log信息，使用TAG
     *
     */
    @JvmStatic
    fun warn(msg: String?) {
        if (msg == null) {
            return
        }

        warn(TAG, msg)
    }

    fun getLogLevel(): Int {
        return logLevel
    }

    fun setLogLevel(level: Int) {
        logLevel = level
    }

}
