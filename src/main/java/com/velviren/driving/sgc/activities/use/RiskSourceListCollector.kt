/*
 * Hands each list emission, null included, straight to the activity's adapter as its new data,
 * which replaces the rows shown before.
 */
package com.velviren.driving.sgc.activities.use

import com.gyf.cactus.core.bean.RRARiskSourceBean
import kotlinx.coroutines.flow.FlowCollector

class RiskSourceListCollector(private val activity: RRARiskSourceSelectActivity) : FlowCollector<List<RRARiskSourceBean>?> {
    override suspend fun emit(value: List<RRARiskSourceBean>?) {
        handleListResult(value)
    }

    private fun handleListResult(value: List<RRARiskSourceBean>?) {
        value.apply {
            activity.adapter.setNewData(this)
        }
    }
}
