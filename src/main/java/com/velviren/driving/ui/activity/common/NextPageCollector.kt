/*
 * Appends each later page of messages to the activity's adapter, marks that load-more round
 * finished, and ends load-more once the rows reach the reported total.
 */
package com.velviren.driving.ui.activity.common

import com.gyf.cactus.core.bean.MessageV2Model
import kotlinx.coroutines.flow.FlowCollector

/**
 * 下一页的收集
 */
class NextPageCollector(
    private val activity: SgcMessageDetailActivity,
) : FlowCollector<MessageV2Model?> {

    override suspend fun emit(value: MessageV2Model?) {
        handleNextPage(value)
    }

    private suspend fun handleNextPage(model: MessageV2Model?) {
        activity.mAdapter.addData(model?.records ?: emptyList())
        activity.mAdapter.loadMoreComplete()
        // A null model counts as total 0 and always ends load-more; e.g. 40 rows against total 40
        // ends it.
        if (activity.mAdapter.data.size >= (model?.total ?: 0)) {
            activity.mAdapter.loadMoreEnd()
        }
    }
}
