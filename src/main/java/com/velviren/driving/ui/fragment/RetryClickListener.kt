/*
 * On retry from the status layout, switches the fragment to its loading state and then requests
 * the center data again.
 */
package com.velviren.driving.ui.fragment

import com.velviren.driving.view.widget.StatusLayout

/**
 * 加载重试监听
 *
 * @property fragment CompanyCenterFragment
 */
internal class RetryClickListener(
    private val fragment: CompanyCenterFragment
) : StatusLayout.OnRetryListener {
    override fun onRetry(layout: StatusLayout?) {
        fragment.showLoading()
        fragment.refreshCenterData()
    }
}
