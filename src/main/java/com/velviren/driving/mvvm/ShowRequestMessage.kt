/*
 * Runnable that shows a ZMResponse's msg as a toast; requestList posts it for non-200 responses.
 */
package com.velviren.driving.mvvm

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class ShowRequestMessage(private val response: ZMResponse<*>): Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
