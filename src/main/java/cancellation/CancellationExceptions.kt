/*
 * Builds CancellationException values that carry a cause, attaching it through initCause because
 * the constructor used here takes only a message.
 */
package cancellation

import java.util.concurrent.CancellationException

@Suppress("FunctionName", "NOTHING_TO_INLINE")
@SinceKotlin("1.4")
public inline fun CancellationException(message: String, cause: Throwable): CancellationException = CancellationException(message).also { it.initCause(cause) }

/**
 * The message is the cause's toString, so a null cause gives a null message and no cause.
 */
@Suppress("FunctionName", "NOTHING_TO_INLINE")
@SinceKotlin("1.4")
public inline fun CancellationException(cause: Throwable?): CancellationException = CancellationException(cause?.toString()).also { it.initCause(cause) }

@SinceKotlin("1.4")
public fun cancellationNoOp() {}
