package com.velviren.driving.ui.activity

import com.gyf.cactus.Cactus
import com.velviren.stepcounter.db.DBJourneyHelper

class SyncSensorJourneysTask {
    suspend fun run() {
        val list = DBJourneyHelper.getSensorJourney()
        list.forEach {
            // When the Cactus view model is null that journey is skipped, and an empty list does
            // nothing.
            Cactus.instance.viewModel?.insertJourneySensor(it.journeyId, it.wayUrl)
        }
    }
}
