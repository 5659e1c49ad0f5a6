/*
 * When the status layout's retry is tapped, shows the progress dialog and reloads the list using
 * the fragment's current keyword.
 */
package com.velviren.driving.sgc.fragments

import com.velviren.driving.view.widget.StatusLayout

/**
 * 加载失败点击重试
 */
internal class RetryLoadListener(
    private val fragment: SubmitOrApprovalFragment
) : StatusLayout.OnRetryListener {
    override fun onRetry(layout: StatusLayout?) {
        fragment.showProgressDialog()
        fragment.refreshData(fragment.getKeyword())
    }
}
