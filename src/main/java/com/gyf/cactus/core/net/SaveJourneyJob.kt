/*
 * Suspending wrapper that hands one AMap location to DBJourneyHelper.saveJourney for storage.
 */
package com.gyf.cactus.core.net

import com.amap.api.location.AMapLocation
import com.velviren.stepcounter.db.DBJourneyHelper

internal suspend fun saveJourneyJob(location: AMapLocation) {
    DBJourneyHelper.saveJourney(location)
}
