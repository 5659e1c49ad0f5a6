/*
 * Retry handler for the error view: shows loading and asks again for the first page of the
 * activity's message type.
 */
package com.velviren.driving.ui.activity.common

import com.velviren.driving.view.widget.StatusLayout

class ReloadStatusListener(
    private val activity: SgcMessageDetailActivity,
) : StatusLayout.OnRetryListener {
    override fun onRetry(layout: StatusLayout) {
        activity.showLoading()
        activity.viewModel.fetchSystemPush(activity.mMsgType.toString())
    }
}
