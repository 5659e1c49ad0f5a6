/*
 * Records the failure time in preferences and removes this upload's key from the model's jobs.
 */
package com.gyf.cactus.core.net

import app.driving.prefs.DrivingPreferences

internal class JourneySensorErrorHandler(
    private val model: CactusViewModel,
    private val sensorServerJobKey: String,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        //上传异常
        DrivingPreferences.failedTime = System.currentTimeMillis()
        model.jobs.remove(sensorServerJobKey)
    }
}
