/*
 * Error callback for status uploads that does nothing with the throwable.
 */
package com.gyf.cactus.core.net

object UploadAppStatusErrorCallback: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // do nothing
    }
}
