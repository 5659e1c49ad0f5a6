package com.velviren.driving.sgc.activities.reg

import functions.BusConsumer

/**
 * Stateless singleton: any throwable it accepts is dropped without logging or rethrowing.
 */
object IgnoreErrorConsumer : BusConsumer<Throwable> {
    override fun accept(it: Throwable) {
        ignoreError(it)
    }

    // Errors are deliberately ignored.
    private fun ignoreError(it: Throwable) {}
}
