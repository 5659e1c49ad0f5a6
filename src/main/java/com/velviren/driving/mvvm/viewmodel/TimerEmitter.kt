/*
 * Emits a tick right away, then every 30 minutes until the collector is cancelled.
 */
package com.velviren.driving.mvvm.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 启动 30 分钟定时器循环：立即发送一次，之后每 30 分钟发送一次
 */
internal suspend fun FlowCollector<Unit>.emitEvery30Minutes(): Nothing {
    emit(Unit)
    while (true) {
        delay(30 * 60 * 1000L)
        emit(Unit)
    }
}
