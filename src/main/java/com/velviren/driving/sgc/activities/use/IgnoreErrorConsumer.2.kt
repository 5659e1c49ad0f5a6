package com.velviren.driving.sgc.activities.use

import ej.BusConsumer

/**
 * 忽略异常
 */
object IgnoreErrorConsumer : BusConsumer<Throwable> {

    fun ignoreError(error: Throwable) {
    }

    /**
     * Errors from the bus are swallowed. Nothing is logged or rethrown.
     */
    override fun accept(error: Throwable) {
        ignoreError(error)
    }
}
