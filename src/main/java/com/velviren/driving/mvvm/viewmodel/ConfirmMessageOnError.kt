/*
 * Error handler for message confirmation that ignores every Throwable it receives.
 */
package com.velviren.driving.mvvm.viewmodel

object ConfirmMessageOnError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
