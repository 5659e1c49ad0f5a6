/*
 * Handler that discards any Throwable passed to it, doing nothing.
 */
package com.velviren.driving.viewmodel

object CollectionUserInfoFailure : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // Failures are ignored
    }
}
