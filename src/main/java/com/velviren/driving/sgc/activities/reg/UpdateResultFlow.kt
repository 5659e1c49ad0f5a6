/*
 * Sends the view model's vehicle update results to an UpdateResultCollector. The repeat variant
 * restarts that collection each time the lifecycle reaches the given state and cancels it when the
 * lifecycle drops below that state.
 */
package com.velviren.driving.sgc.activities.reg

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun PlatformResentCarRegActivity.collectUpdateResult() {
    mViewModel.vehicleUpdateResult.asFlow().collect(UpdateResultCollector(this))
}

suspend fun PlatformResentCarRegActivity.repeatUpdateResultCollection(minActiveState: Lifecycle.State) {
    lifecycle.repeatOnLifecycle(minActiveState) {
        collectUpdateResult()
    }
}
