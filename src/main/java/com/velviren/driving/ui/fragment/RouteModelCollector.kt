/*
 * Applies one page of route records to the list. A pending refresh replaces the adapter data or
 * shows the empty or error state, and a pending load-more appends; each flag is cleared once it is
 * handled. Whether more pages exist is decided by comparing the adapter size with the model's
 * total.
 */
package com.velviren.driving.ui.fragment

import com.gyf.cactus.core.net.driving.bean.RouteModel
import com.velviren.driving.view.widget.StatusLayout
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector 实现：处理行程列表分页数据；
 * 按 `fragment.needRefresh` / `loadingMore` 状态决定刷新或追加列表，
 * 结束下拉刷新，并在数据全部加载后结束加载更多。
 */
internal class RouteModelCollector(
    private val fragment: RouteFragment
) : FlowCollector<RouteModel?> {

    override suspend fun emit(value: RouteModel?) {
        applyRecords(value)
    }

    private fun applyRecords(model: RouteModel?) {
        val records = model?.records
        if (fragment.needRefresh) {
            fragment.needRefresh = false
            fragment.binding.routeRefresh.finishRefresh()
            if (records != null) {
                if (records.isEmpty()) {
                    fragment.showEmpty()
                } else {
                    fragment.routeAdapter?.setNewData(records)
                    fragment.showComplete()
                }
            } else if (fragment.routeAdapter?.data?.isEmpty() == true) {
                fragment.showError(RetryListener(fragment))
            }
            fragment.hasTimeFilter = false
        } else if (fragment.loadingMore) {
            fragment.loadingMore = false
            fragment.routeAdapter?.addData(records ?: emptyList())
            fragment.routeAdapter?.loadMoreComplete()
        }
        // For example, 20 rows against a total of 20 ends paging. A null model counts as a total
        // of 0, so it also ends paging.
        if ((fragment.routeAdapter?.data?.size ?: 0) >= (model?.total ?: 0)) {
            fragment.routeAdapter?.loadMoreEnd()
        }

        fragment.updateBlurVisibilityOf()
    }

    private class RetryListener(private val fragment: RouteFragment) : StatusLayout.OnRetryListener {
        override fun onRetry(layout: StatusLayout?) {
            fragment.showLoading()
            fragment.needRefresh = true
            fragment.reloadRoutes()
        }
    }
}
