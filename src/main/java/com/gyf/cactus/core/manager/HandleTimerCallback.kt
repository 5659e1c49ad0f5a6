/*
 * Ignores the reason, sets drivingState to 2, then stops the journey.
 */
package com.gyf.cactus.core.manager

internal class HandleTimerCallback(
    private val drivingManager: DrivingManager,
) : (String) -> Unit {
    override fun invoke(reason: String) {
        MainManager.drivingState = 2
        drivingManager.stopJourney()
    }
}
