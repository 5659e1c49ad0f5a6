package com.velviren.driving.sgc.activities.use

import ej.BusConsumer

/**
 * Every Throwable passed to accept is dropped, with no rethrow or logging.
 */
internal object ErrorIgnoringConsumer : BusConsumer<Throwable> {
    override fun accept(t: Throwable) {
        ignoreError(t)
    }

    // Errors are deliberately ignored
    private fun ignoreError(error: Throwable) {
    }
}
