/*
 * Runs a suspend block in a coroutine and sends its outcome to callbacks set on a LaunchBuilder,
 * and gives a helper that resumes a continuation at most once. rxLaunch applies the builder lambda
 * before launching, so block and callbacks are fixed by then. A throwable that reaches the
 * exception handler is logged and passed to onError, and a non-null result goes to onSuccess.
 */
package com.gyf.cactus.core.ext

import android.util.Log
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

fun <T> CoroutineScope.rxLaunch(
    init: LaunchBuilder<T>.() -> Unit
): Job {
    val builder = LaunchBuilder<T>().apply(init)
    // 1. Global exception handler
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.d("zmResponse", "TypeToken = $throwable")
        builder.onError?.invoke(throwable)
    }

    // 2. Launch coroutine
    return launch(exceptionHandler) {
        // If block is unset or returns null, neither callback is called.
        val response = builder.block?.invoke()

        if (response != null) {
            when (response) {

                is ZMResponse<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    builder.onSuccess?.invoke(response as T)
                }

                else -> {
                    builder.onSuccess?.invoke(response as T)
                }
            }
        }
    }
}

/** The same, with the scope passed first: rxLaunch<T>(viewModelScope) { ... }. */
@JvmName("rxLaunchIn")
fun <T> rxLaunch(scope: CoroutineScope, init: LaunchBuilder<T>.() -> Unit): Job = scope.rxLaunch(init)

fun <T> resumeOnce(
    resumed: AtomicBoolean,
    continuation: CancellableContinuation<T>,
    value: T
) {
    // compareAndSet lets only the first caller that shares this flag resume the continuation, so
    // later calls are ignored.
    if (resumed.compareAndSet(false, true)) {
        continuation.resume(value)
    }
}
