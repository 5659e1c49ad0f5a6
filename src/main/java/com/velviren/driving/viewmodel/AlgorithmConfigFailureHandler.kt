/*
 * Failure callback that discards any error and leaves stored preferences untouched.
 */
package com.velviren.driving.viewmodel

internal object AlgorithmConfigFailureHandler : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // Do Nothing
    }
}
