/*
 * Error callback that ignores every throwable it receives, so failures pass silently.
 */
package com.gyf.cactus.core.net

object RecordCoordinateErrorCallback: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // do nothing
    }
}
