/*
 * Syncs stored journey data for the user id currently held in DrivingPreferences.
 */
package com.velviren.driving.ui.activity

import app.driving.prefs.DrivingPreferences
import com.velviren.stepcounter.db.DBJourneyHelper

class SyncUserJourneysTask {
    suspend fun run() {
        DBJourneyHelper.syncData(DrivingPreferences.userId)
    }
}
