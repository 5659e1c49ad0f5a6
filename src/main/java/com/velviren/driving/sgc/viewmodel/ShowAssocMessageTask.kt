/*
 * Runnable that shows the given response's msg as a toast; AssocListFetcher posts it to sHandler
 * for qualifying non-200 replies.
 */
package com.velviren.driving.sgc.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class ShowAssocMessageTask(private val response: ZMResponse<*>): Runnable {
    override fun run() {
       ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }

}
