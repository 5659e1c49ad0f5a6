package com.velviren.driving.sgc.fragments

import ej.g_2

/**
 * 忽略异常.
 */
internal object ErrorIgnoringConsumer : g_2<Throwable> {
    /**
     * Every Throwable is discarded; nothing is logged or rethrown.
     */
    override fun accept(t: Throwable) {
        // no op
    }
}
