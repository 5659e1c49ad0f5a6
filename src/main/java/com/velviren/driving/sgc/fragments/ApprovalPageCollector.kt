/*
 * Appends the next page to the adapter, marks that load-more call complete, and ends paging once
 * the adapter holds the reported total.
 */
package com.velviren.driving.sgc.fragments

import com.gyf.cactus.core.bean.ApprovalModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 加载更多分页数据.
 */
internal class ApprovalPageCollector(private val fragment: SubmitOrApprovalFragment) :
    FlowCollector<ApprovalModel?> {
    override suspend fun emit(value: ApprovalModel?) {
        val list = value?.records?: emptyList()
        fragment.adapter?.addData(list)
        fragment.adapter?.loadMoreComplete()

        // For example, 20 rows held against a total of 20 ends paging; a null model counts as a
        // total of 0.
        if (fragment.adapter.data.size >= (value?.total ?: 0)) {
            fragment.adapter?.loadMoreEnd()
        }
    }
}
