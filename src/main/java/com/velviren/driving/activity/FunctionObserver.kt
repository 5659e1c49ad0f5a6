/*
 * Adapts a Kotlin lambda to a LiveData Observer; equality and hash come from the wrapped function,
 * so two wrappers around one lambda compare equal.
 */
package com.velviren.driving.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Anything that is not an Observer, or not a FunctionAdapter, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? Observer<*>)?.let {
            (it as? FunctionAdapter)?.functionDelegate == functionDelegate
        } ?: false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
