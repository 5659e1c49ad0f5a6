/*
 * Becomes the default uncaught exception handler on first access to instance. A throwable with a
 * message ends the process with status 10, and one without a message is handed to the handler that
 * was installed before.
 */
package com.velviren.driving.crash

import android.os.Process
import kotlin.system.exitProcess
import com.velviren.stepcounter.utils.LogUtils

/**
 * Description: 全局未捕获异常处理
 */
class DrivingCrashHandler : Thread.UncaughtExceptionHandler {

    /**
     * This is read in the property initializer, which runs before init, so it holds the earlier
     * handler rather than this object.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()


    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {

        LogUtils.debug("DrivingCrashHandler", "uncaughtException")
        if (e.message != null) {
            Process.killProcess(Process.myPid())
            exitProcess(10)
        } else {
            defaultHandler?.uncaughtException(t, e)
        }


    }

    companion object {
        @JvmStatic
        val instance
            get() =
                instanceLazy.value

        private val instanceLazy: Lazy<DrivingCrashHandler> = lazy { DrivingCrashHandler() }

    }


}
