/*
 * Forwards each timer tick to the view model's messageEvents by launching a send in
 * viewModelScope, so emit returns without waiting on the channel.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope

import com.tencent.bugly.crashreport.CrashReport
import com.velviren.stepcounter.utils.LogUtils

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 定时器收集器：将定时器的 tick 转发到 messageEvents。
 */
class TimerCollector(
    private val model: CenterViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        try {
            // Only failures while launching are caught here; a failing send inside the launched
            // coroutine is not.
            model.viewModelScope.launch {
                model.messageEvents.send(true)
            }
        } catch (e: Exception) {
            LogUtils.error("did_driving", "Home error in timer loop", e)
            CrashReport.postCatchedException(
                Exception("Home error in timer loop:${e.message}")
            )
        }
    }
}
