package com.velviren.driving.sgc.activities.use

import ej.BusConsumer

/**
 * Swallows every Throwable given to it; nothing is logged or rethrown.
 */
internal object IgnoreErrorConsumer : BusConsumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ignoreError(throwable)
    }

    private fun ignoreError(ignoredThrowable: Throwable) {
    }
}
