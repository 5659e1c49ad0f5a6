/*
 * Suspends while syncing journey data for the user id in driving preferences.
 */
package com.velviren.driving.ui.fragment

import com.velviren.stepcounter.db.DBJourneyHelper
import app.driving.prefs.DrivingPreferences

internal suspend fun MeFragment.syncJourneys() {
    DBJourneyHelper.syncData(DrivingPreferences.userId, true)
}
