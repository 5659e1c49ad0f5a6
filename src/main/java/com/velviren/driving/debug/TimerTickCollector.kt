/*
 * Calls refreshStatusViews on the given activity for every value emitted into this collector.
 */
package com.velviren.driving.debug

import kotlinx.coroutines.flow.FlowCollector

class TimerTickCollector(
    private val activity: DrivingDebugActivity
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        activity.refreshStatusViews()
    }
}
