/*
 * Reads the stored journeys for the user id held in DrivingPreferences; syncJourneys calls it on
 * the IO dispatcher.
 */
package com.velviren.driving.ui.fragment

import app.driving.prefs.DrivingPreferences
import com.velviren.stepcounter.db.DBJourneyHelper
import com.velviren.stepcounter.db.bean.Journey

internal suspend fun CompanyMeFragment.loadJourneys(): List<Journey> {
    return DBJourneyHelper.getJourneys(DrivingPreferences.userId)
}
