package com.velviren.driving.sgc.activities.use

import ej.g_2

/**
 * Every throwable passed in is dropped, with no log or rethrow.
 */
internal object QuietErrorConsumer : g_2<Throwable> {
    override fun accept(it: Throwable) = ignoreError(it)

    private fun ignoreError(it: Throwable) {
    }
}
