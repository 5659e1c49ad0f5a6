/*
 * A Runnable that shows the response's msg as a toast through the app-wide context when it runs.
 */
package com.gyf.cactus.core.net

import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse

class StartRecordCoordinateToast(
    private val response: ZMResponse<Any>
) : Runnable {
    override fun run() {
        CoreApp.CONTEXT.showToast(response.msg)
    }

}
