/*
 * A Runnable that shows a risk source response's message as a toast; it accepts any List payload,
 * so the MutableList response fits.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.bean.RRARiskSourceBean
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse

class RiskSourceCategoryToastRunnable(private val response: ZMResponse<out List<RRARiskSourceBean>>) : Runnable {
    override fun run() {
        ToastUtils.show(CoreApp.CONTEXT, response.msg)
    }
}
