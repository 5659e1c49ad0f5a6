/*
 * Sends the sync event each time the host's lifecycle reaches minActiveState, and cancels the
 * block when the lifecycle drops below it.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class SyncJourneyEventLoop(
    private val host: Fragment,
    private val minActiveState: Lifecycle.State,
    private val fragment: MeFragment,
) {
    /**
     * Suspends until the host's lifecycle is destroyed.
     */
    suspend fun run() {
        host.lifecycle.repeatOnLifecycle(minActiveState) {
            // The block builds a new collector on each restart, so every return to the active
            // state sends one more Unit.
            SyncJourneyEventCollector(
                fragment = fragment,
            ).run()
        }
    }
}
