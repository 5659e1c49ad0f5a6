/*
 * Success callback that ignores the response, so results are simply discarded.
 */
package com.gyf.cactus.core.net

import com.velviren.core.network.ZMResponse

object RecordCoordinateSuccessCallback :  (ZMResponse<Any>) -> Unit {
    override fun invoke(response: ZMResponse<Any>) {
        // do nothing
    }
}
