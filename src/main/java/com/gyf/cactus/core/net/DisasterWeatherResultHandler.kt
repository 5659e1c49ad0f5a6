/*
 * Passes each StartBean, even null, straight to the optional callback and does nothing when there
 * is none.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.StartBean

class DisasterWeatherResultHandler(private val resultCallback: ((StartBean?) -> Unit)?) :
    (StartBean?) -> Unit {

    override fun invoke(data: StartBean?) {
        resultCallback?.invoke(data)
    }
}
