package com.velviren.driving.ui.fragment

import ej.BusConsumer

/**
 * Error handler shared by bus subscriptions; every error is dropped without output.
 */
object ThrowableConsumer : BusConsumer<Throwable> {
    override fun accept(it: Throwable) {
        // 忽略订阅错误
    }
}
