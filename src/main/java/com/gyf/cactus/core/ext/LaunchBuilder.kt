package com.gyf.cactus.core.ext

/**
 * Every callback is optional, and a null block launches a coroutine that does nothing.
 */
class LaunchBuilder<T> {
    var block: (suspend () -> T)? = null
    var onSuccess: ((T) -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null

    // Callers set the callbacks either as `onSuccess = { }` or as `onSuccess { }`.
    fun block(block: suspend () -> T) {
        this.block = block
    }

    fun onSuccess(onSuccess: (T) -> Unit) {
        this.onSuccess = onSuccess
    }

    fun onError(onError: (Throwable) -> Unit) {
        this.onError = onError
    }
}
