package com.velviren.driving.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.velviren.stepcounter.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Counts down from [time] to 1, one step per second, calling [next] with each value.
 * [start] runs before the first value and [end] after the flow completes.
 */
fun Fragment.countDown(
    time: Int = 5,
    start: (CoroutineScope.() -> Unit),
    end: () -> Unit,
    next: Int.() -> Unit
) {
    // The countdown is cancelled when this lifecycleScope ends; onCompletion still runs then, and
    // after a logged error, so end is always called.
    lifecycleScope.launch {
        flow {
            // With time <= 0 nothing is emitted and end follows start at once.
            for (i in time downTo 1) {
                emit(i)
                // The delay also follows 1, so time = 5 emits 5..1 at 0..4 s and ends at about 5
                // s.
                delay(1000)
            }
        }
            .onStart { start() }
            .onCompletion { end.invoke() }
            .catch { e -> LogUtils.error(e.message ?: "Unkown Error") }
            .collect {
                it.next()
            }
    }
}

/**
 * Counts down from [time] to 1, one step per second, calling [next] with each value.
 * [start] runs before the first value and [end] after the flow completes.
 */
fun FragmentActivity.countDown(
    time: Int = 5,
    start: (CoroutineScope.() -> Unit),
    end: () -> Unit,
    next: Int.() -> Unit
) {
    // Same as the Fragment version, but cancelled with the activity's lifecycleScope.
    lifecycleScope.launch {
        flow {
            for (i in time downTo 1) {
                emit(i)
                delay(1000)
            }
        }
            .onStart { start() }
            .onCompletion { end.invoke() }
            .catch { e -> LogUtils.error(e.message ?: "Unkown Error") }
            .collect {
                it.next()
            }
    }
}
