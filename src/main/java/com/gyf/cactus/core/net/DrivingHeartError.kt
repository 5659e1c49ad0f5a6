/*
 * Throwable handler whose invoke does nothing, so errors are discarded.
 */
package com.gyf.cactus.core.net

object DrivingHeartError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
