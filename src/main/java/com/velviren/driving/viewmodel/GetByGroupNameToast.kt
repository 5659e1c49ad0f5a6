/*
 * Runnable that shows the wrapped response's msg as a toast on CoreApp.CONTEXT when it runs.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class GetByGroupNameToast(val response: ZMResponse<*>): Runnable {

    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
