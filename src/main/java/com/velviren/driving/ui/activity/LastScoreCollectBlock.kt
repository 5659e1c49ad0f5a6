/*
 * Collects the last score event flow, passing each value to a LastScoreCollector.
 */
package com.velviren.driving.ui.activity

class LastScoreCollectBlock(private val activity: MainNavActivity) {
    suspend fun collectFlow() {
        activity.mainViewModel.lastScoreEvent.flow().collect(LastScoreCollector(activity))
    }
}
