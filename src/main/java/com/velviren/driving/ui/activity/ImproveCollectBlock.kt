/*
 * Collects the improve event flow, passing each value to an ImproveCollector.
 */
package com.velviren.driving.ui.activity

class ImproveCollectBlock(private val activity: MainNavActivity) {
    suspend fun collectFlow() {
        activity.mainViewModel.improveEvent.flow().collect(ImproveCollector(activity))
    }
}
