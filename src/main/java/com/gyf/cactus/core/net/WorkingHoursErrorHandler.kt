/*
 * A Throwable callback whose invoke returns without acting on the error.
 */
package com.gyf.cactus.core.net

object WorkingHoursErrorHandler : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {

    }
}
