/*
 * Triggers a database sync of the current user's journeys, passing true as its boolean argument.
 */
package com.velviren.driving.ui.fragment

import app.driving.prefs.DrivingPreferences
import com.velviren.stepcounter.db.DBJourneyHelper

internal suspend fun CompanyMeFragment.syncUserJourneys() {
    val userId = DrivingPreferences.userId
    DBJourneyHelper.syncData(userId, true)
}
