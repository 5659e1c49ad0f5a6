/*
 * newThread builds a thread that runs block, applies the optional settings and starts it by
 * default; getOrPut fills an unset ThreadLocal lazily.
 */
package app.util

fun newThread(
    start:Boolean = true,
    isDaemon:Boolean = false,
    classLoader:ClassLoader? = null,
    name:String? = null,
    priority:Int = -1,
    block:() -> Unit
): Thread {
    val thread = object: Thread() {
        override fun run() {
            block()
        }
    }

    if (isDaemon)
    {
        thread.isDaemon = true
    }

    // Only positive values are applied, so the default -1 keeps the inherited priority.
    if (priority > 0) {
        thread.priority = priority
    }

    if (null != name) {
        thread.name = name
    }

    if (null != classLoader)
    {
        thread.contextClassLoader = classLoader
    }

    // Starts only after all settings, since isDaemon cannot change once running.
    if (start) {
        thread.start()
    }

    return thread
}

@Suppress("UNCHECKED_CAST")
inline fun <T> ThreadLocal<T>.getOrPut(default: () -> T): T {
    var value: T? = get()
    // A stored null counts as unset, so default runs again on the next call.
    if (value == null) {
        value = default()
        set(value)
    }

    return value as T
}
