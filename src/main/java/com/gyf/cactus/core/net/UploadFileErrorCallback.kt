/*
 * Turns any Throwable into a failure-callback call carrying its message.
 */
package com.gyf.cactus.core.net

class UploadFileErrorCallback(private val failedCallback: (msg: String?) -> Unit) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        failedCallback.invoke(throwable.message)
    }

}
