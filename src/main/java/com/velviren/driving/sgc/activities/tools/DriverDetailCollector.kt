/*
 * Passes each emitted detail to DriverDetailActivity, calling dismissPD before showDriverDetail,
 * so even a null emission ends the progress indicator.
 */
package com.velviren.driving.sgc.activities.tools

import com.gyf.cactus.core.bean.DriverAuthDetail
import kotlinx.coroutines.flow.FlowCollector

class DriverDetailCollector(private val activity: DriverDetailActivity) : FlowCollector<DriverAuthDetail?> {
    override suspend fun emit(detail: DriverAuthDetail?) {
        handleDetail(detail)
    }

    private suspend fun handleDetail(detail: DriverAuthDetail?) {
        activity.dismissPD()
        activity.showDriverDetail(detail)
    }
}
