/*
 * Reports every failure to the optional callback as a null StartBean and discards the Throwable.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.StartBean

class DisasterWeatherErrorHandler(private val resultCallback: ((StartBean?) -> Unit)?) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        resultCallback?.invoke(null)
    }
}
