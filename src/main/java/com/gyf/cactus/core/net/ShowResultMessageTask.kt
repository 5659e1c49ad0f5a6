/*
 * Runnable that shows the response's msg as a toast on CoreApp.CONTEXT when a handler runs it.
 */
package com.gyf.cactus.core.net

import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse

class ShowResultMessageTask(private val response: ZMResponse<*>) :
    Runnable {

    override fun run() {
        CoreApp.CONTEXT.showToast(response.msg)
    }
}
