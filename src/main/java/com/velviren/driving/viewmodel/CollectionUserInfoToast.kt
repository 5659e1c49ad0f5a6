/*
 * Shows the held response's msg as a toast with the application context each time run is called.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class CollectionUserInfoToast(
        private val response: ZMResponse<*>
) : Runnable {

    override fun run() {
        ToastUtils.showToast(CoreApp.CONTEXT, response.msg)
    }
}
