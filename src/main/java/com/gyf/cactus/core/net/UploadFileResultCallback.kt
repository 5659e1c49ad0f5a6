/*
 * Routes a ZMResponse<String> by its success flag: success gets data, with null becoming an empty
 * string, and failure gets msg, which may be null.
 */
package com.gyf.cactus.core.net

import com.velviren.core.network.ZMResponse

class UploadFileResultCallback(
    private val successCallback: (String) -> Unit,
    private val failedCallback: (String?) -> Unit
) : (ZMResponse<String>) -> Unit {
    override fun invoke(response: ZMResponse<String>) {
        if (response.success) {
            successCallback.invoke(response.data.orEmpty())
        } else {
            failedCallback.invoke(response.msg)
        }
    }

}
