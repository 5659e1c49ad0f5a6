package com.gyf.cactus.core.ext

/**
 * Every callback is optional, and a null block launches a coroutine that does nothing.
 */
class LaunchBuilder<T> {
    var block: (suspend () -> T)? = null
    var onSuccess: ((T) -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
}
