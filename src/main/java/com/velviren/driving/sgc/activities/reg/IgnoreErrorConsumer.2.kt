package com.velviren.driving.sgc.activities.reg

import ej.g_2

internal object IgnoreErrorConsumer : g_2<Throwable> {
    /**
     * The throwable is dropped with no log, so any error routed here is lost.
     */
    override fun accept(value: Throwable) {
        //ignore error
    }
}
