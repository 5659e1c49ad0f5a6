/*
 * When run, shows the wrapped response's msg as a toast through the application context.
 */
package com.gyf.cactus.core.net

import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse

class UploadCoordinateToastRunnable(private val response: ZMResponse<*>) : Runnable {

    override fun run() {
        CoreApp.CONTEXT.showToast(response.msg)
    }
}
