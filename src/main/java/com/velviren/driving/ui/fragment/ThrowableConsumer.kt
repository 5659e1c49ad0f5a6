/*
 * Error consumer that ignores any Throwable passed to it.
 */
package com.velviren.driving.ui.fragment

import io.reactivex.rxjava3.functions.Consumer

object ThrowableConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // 忽略订阅错误
    }
}
