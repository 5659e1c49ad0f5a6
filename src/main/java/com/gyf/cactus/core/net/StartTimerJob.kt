/*
 * Emits a tick, then suspends for one second, in an endless loop that never completes normally.
 * Each tick goes to a TimerTickCollector, so the callback runs and upload checks happen about once
 * per second for as long as the coroutine runs.
 */
package com.gyf.cactus.core.net

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * 启动定时轮询，每秒触发一次采集器
 */
internal suspend fun startTimerJob(
    callback: () -> Unit,
    model: CactusViewModel
) {
    val timerFlow = flow {
        while (true) {
            emit(Unit) // 发射事件
            delay(1_000) // 非阻塞延迟
        }
    }
    // 收集器直接消费事件
    timerFlow.collect(TimerTickCollector(callback, model))
}
