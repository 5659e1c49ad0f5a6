/*
 * RxJava Consumer that receives any Throwable and drops it silently.
 */
package com.velviren.driving.sgc.activities.use

import io.reactivex.rxjava3.functions.Consumer

internal object SilentErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) = ignoreError(it)

    private fun ignoreError(it: Throwable) {
    }
}
