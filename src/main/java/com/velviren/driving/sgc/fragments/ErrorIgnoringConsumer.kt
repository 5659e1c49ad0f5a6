/*
 * Accepts every Throwable passed to it and does nothing with it, so an RxJava error path is
 * silently dropped.
 */
package com.velviren.driving.sgc.fragments

import io.reactivex.rxjava3.functions.Consumer

/**
 * 忽略异常.
 */
internal object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // no op
    }
}
