/*
 * Defines a no-op default error handler that discards every Throwable.
 */
package com.velviren.driving.mvvm.viewmodel

val DEFAULT_ERROR_HANDLER: (Throwable) -> Unit = {}
