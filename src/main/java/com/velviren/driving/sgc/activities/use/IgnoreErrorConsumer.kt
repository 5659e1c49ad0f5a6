/*
 * An RxJava error consumer that swallows every Throwable passed to it, doing nothing.
 */
package com.velviren.driving.sgc.activities.use

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ignoreError(throwable)
    }

    private fun ignoreError(ignoredThrowable: Throwable) {
    }
}
