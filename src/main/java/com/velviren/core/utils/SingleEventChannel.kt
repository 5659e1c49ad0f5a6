package com.velviren.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * One-shot events from a view model to its screen: every value sent is received once, by one
 * collector, and values sent while nobody collects wait in the buffer. A null value stands for
 * "no data" (sendNull).
 */
class SingleEventChannel<T> {
    private val channel = Channel<T?>(Channel.BUFFERED)

    /** The events, each delivered once. */
    val flow: Flow<T?> = channel.receiveAsFlow()

    suspend fun send(value: T?) = channel.send(value)

    suspend fun emit(value: T?) = channel.send(value)

    /** Sends from code that is not suspending, in the given scope. */
    fun send(value: T?, scope: CoroutineScope) {
        scope.launch { channel.send(value) }
    }

    /** Sends without suspending; the buffer holds it until it is collected. */
    fun sendValue(value: T?) {
        channel.trySend(value)
    }

    fun sendNull() {
        channel.trySend(null)
    }

    /** A failed request reaches the collector as null ("no data"). */
    fun sendError(error: Throwable?) {
        channel.trySend(null)
    }

    fun flow(): Flow<T?> = flow

    fun asFlow(): Flow<T?> = flow

    fun toFlow(): Flow<T?> = flow

    fun receiveAsFlow(): Flow<T?> = flow
}
