/*
 * Wraps an optional callback, so when it is null the returned function does nothing.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.StartBean

fun requestDisasterWeatherCallback(resultCallback: ((StartBean?) -> Unit)?): (StartBean?) -> Unit = { bean: StartBean? ->
    resultCallback?.invoke(bean)
}
