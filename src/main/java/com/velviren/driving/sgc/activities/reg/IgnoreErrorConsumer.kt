/*
 * A singleton RxJava error Consumer that takes any Throwable and does nothing with it.
 */
package com.velviren.driving.sgc.activities.reg

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        ignoreError(it)
    }

    // Errors are deliberately ignored.
    private fun ignoreError(it: Throwable) {}
}
