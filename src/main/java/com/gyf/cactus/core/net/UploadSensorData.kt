/*
 * Sends a journey's sensor data: if the database already holds a URL for the journey, the record
 * is inserted with that URL; otherwise the journey's file is uploaded.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.manager.MainManager
import com.velviren.stepcounter.db.DBJourneyHelper

internal suspend fun uploadSensorData(
    viewModel: CactusViewModel,
    journeyId: Int?,

    journeyName: String
) {
    val url = DBJourneyHelper.getSensorJourneyUrl(journeyId)
    if (!url.isNullOrBlank()) {
        viewModel.insertJourneySensor(journeyId, url, journeyName)
    } else {
        val file = MainManager.getJourneyFile(journeyName)
        viewModel.uploadSensorDataFile(journeyId, journeyName, file)
    }
}
