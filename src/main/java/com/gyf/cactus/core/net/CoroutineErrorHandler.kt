/*
 * Coroutine exception handler that reports each failure it receives to Bugly as a caught exception
 * and logs it under the did_driving tag.
 */
package com.gyf.cactus.core.net

import com.tencent.bugly.crashreport.CrashReport
import com.velviren.stepcounter.utils.LogUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Callers pass CoroutineExceptionHandler.Key, under which coroutine contexts find this element.
 */
class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        CrashReport.postCatchedException(e)
        LogUtils.error("did_driving", "error:" + e)
    }
}
