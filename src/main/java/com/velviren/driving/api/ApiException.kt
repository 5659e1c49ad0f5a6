/*
 * Unchecked exception that carries a numeric error code with its message.
 */
package com.velviren.driving.api

open class ApiException(val errorCode: Int, private val mErrorMsg: String?) : RuntimeException(mErrorMsg) {
    val errorMsg: String?
        get() = mErrorMsg
}
