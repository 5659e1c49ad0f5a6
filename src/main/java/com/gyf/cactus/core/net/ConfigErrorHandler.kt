/*
 * Acts as a Throwable callback whose invoke discards every error unhandled.
 */
package com.gyf.cactus.core.net

object ConfigErrorHandler : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
    }
}
