/*
 * Deletes the journey whose id is held in DrivingPreferences from the database, then writes a
 * debug log.
 */
package com.gyf.cactus.core.net

import com.velviren.stepcounter.db.DBJourneyHelper
import com.velviren.stepcounter.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import app.driving.prefs.DrivingPreferences

/**
 * 从数据库中删除当前旅程
 */
suspend fun CoroutineScope.removeJourneyJob() {
    val journeyId = DrivingPreferences.journeyId
    DBJourneyHelper.remove(journeyId)
    // Reads journeyId from the preferences again rather than using the local value.
    LogUtils.debug("did_driving", "removeJourney:" + DrivingPreferences.journeyId)
}
