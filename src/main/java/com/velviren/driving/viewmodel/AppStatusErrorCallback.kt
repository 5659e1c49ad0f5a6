/*
 * Ignores any Throwable it receives, serving as a do-nothing error callback.
 */
package com.velviren.driving.viewmodel

internal object AppStatusErrorCallback : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
