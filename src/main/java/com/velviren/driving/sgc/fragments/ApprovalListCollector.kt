/*
 * Applies a freshly loaded first page to the list. It closes the dialog and the pull-to-refresh,
 * replaces the adapter data, and picks the matching status view.
 */
package com.velviren.driving.sgc.fragments

import com.gyf.cactus.core.bean.ApprovalModel
import com.velviren.stepcounter.utils.NetWorkUtils
import kotlinx.coroutines.flow.FlowCollector

internal class ApprovalListCollector(private val fragment: SubmitOrApprovalFragment) :
    FlowCollector<ApprovalModel?> {


    override suspend fun emit(value: ApprovalModel?) {
        fragment.dismissProgressDialog()
        fragment.refreshLayout.finishRefresh()
        val list = value?.records ?: emptyList()
        if (list.isNotEmpty()) {
            fragment.adapter.setNewData(list)
            //隐藏掉状态页
            fragment.showComplete()
        } else {
            // With no records, an available network means the result is truly empty; otherwise an
            // error view is shown, and tapping retry reloads the list.
            if (NetWorkUtils.isNetworkAvailable()) {
                // 有网
                fragment.showEmpty()
            } else {
                fragment.showError(RetryLoadListener(fragment))
            }
        }
        // A null model counts as a total of 0, so load-more ends; for example, 10 rows held
        // against a total of 25 keeps paging open.
        if (fragment.adapter.data.size >= (value?.total ?: 0)) {
            fragment.adapter?.loadMoreEnd()
        }
    }
}
