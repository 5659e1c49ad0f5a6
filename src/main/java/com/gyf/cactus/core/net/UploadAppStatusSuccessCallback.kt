/*
 * Success callback for status uploads that discards the response.
 */
package com.gyf.cactus.core.net

import com.velviren.core.network.ZMResponse

object UploadAppStatusSuccessCallback :  (ZMResponse<Any>) -> Unit {
    override fun invoke(response: ZMResponse<Any>) {
        // do nothing
    }
}
