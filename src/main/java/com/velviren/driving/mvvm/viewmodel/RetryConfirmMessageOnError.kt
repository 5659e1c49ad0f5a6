/*
 * Error handler for the retried confirmation that discards every Throwable it receives.
 */
package com.velviren.driving.mvvm.viewmodel

object RetryConfirmMessageOnError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
