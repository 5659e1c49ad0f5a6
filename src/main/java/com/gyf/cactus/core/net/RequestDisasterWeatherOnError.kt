/*
 * Maps any request failure to a null StartBean passed to the optional callback, discarding the
 * throwable.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.StartBean

internal class RequestDisasterWeatherOnError constructor(
    private val resultCallback: ((StartBean?) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        resultCallback?.invoke(null)
    }
}
