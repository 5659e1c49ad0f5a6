/*
 * Collects centerEvents from the center view model as a flow and passes each event to a
 * CenterDataCollector.
 */
package com.velviren.driving.ui.fragment

import kotlinx.coroutines.CoroutineScope

class RxEventFlowBlock(private val centerFragment: CompanyCenterFragment) {

    suspend fun invoke(scope: CoroutineScope) {
        val events =
            CompanyCenterFragment.centerViewModelOf(centerFragment).centerEvents.asFlow()
        events.collect(CenterDataCollector(centerFragment))
    }
}
