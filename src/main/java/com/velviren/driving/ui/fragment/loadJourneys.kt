/*
 * Suspends while fetching the stored journeys for the user id held in driving preferences.
 */
package com.velviren.driving.ui.fragment

import com.velviren.stepcounter.db.DBJourneyHelper
import com.velviren.stepcounter.db.bean.Journey
import app.driving.prefs.DrivingPreferences

internal suspend fun MeFragment.loadJourneys(): List<Journey> =
    DBJourneyHelper.getJourneys(DrivingPreferences.userId)
