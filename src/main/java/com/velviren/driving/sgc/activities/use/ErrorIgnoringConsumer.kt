/*
 * An RxJava Throwable consumer that drops each error it receives, with no logging or rethrow.
 */
package com.velviren.driving.sgc.activities.use

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ignoreError(t)
    }

    // Errors are deliberately ignored
    private fun ignoreError(error: Throwable) {
    }
}
