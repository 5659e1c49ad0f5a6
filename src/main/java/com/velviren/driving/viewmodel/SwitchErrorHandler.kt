/*
 * A singleton (Throwable) -> Unit callback whose invoke takes no action.
 */
package com.velviren.driving.viewmodel

object SwitchErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
