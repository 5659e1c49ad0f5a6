/*
 * Level-specific logging wrappers that write only when LogConfig.isEnabled() returns true. Each
 * message is tagged with the simple class name of the passed object and prefixed with an arrow
 * marker.
 */
package com.velviren.core.ext

import android.util.Log
import config.log.LogConfig

fun tagOf(clazz: Class<Any>?): String = when {
    clazz == null -> "Log"
    // Anonymous classes have an empty simple name, so they share the "Log" tag with a null object.
    clazz.isAnonymousClass -> "Log"
    else -> clazz.simpleName
}

fun logDebug(obj: Any?, message: Any?) {
    if (LogConfig.isEnabled()) {
        // obj?.javaClass is null for a null obj, and tagOf maps that to "Log".
        Log.d(tagOf(obj?.javaClass), "-------->$message")
    }
}


fun logError(obj: Any?, error: Any?) {
    if (LogConfig.isEnabled()) {
        Log.e(tagOf(obj?.javaClass), "-------->$error")
    }
}


fun logInfo(obj: Any?, info: Any?) {
    if (LogConfig.isEnabled()) {
        Log.i(tagOf(obj?.javaClass), "-------->$info")
    }
}


fun logVerbose(obj: Any?, verbose: Any?) {
    if (LogConfig.isEnabled()) {
        Log.v(tagOf(obj?.javaClass), "-------->$verbose")
    }
}


fun logWarn(obj: Any?, warn: Any?) {
    if (LogConfig.isEnabled()) {
        Log.w(tagOf(obj?.javaClass), "-------->$warn")
    }
}
