/*
 * Persists dangerous-driving records in ObjectBox and scopes them to the journey held in
 * DrivingPreferences. Reads, writes and deletes all run on the IO dispatcher, and each one filters
 * by that journey ID, so records from other journeys never appear here.
 */
package com.velviren.stepcounter.db

import com.gyf.cactus.core.bean.DangerousAddress
import com.gyf.cactus.core.bean.DangerousAddress_
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.driving.prefs.DrivingPreferences

object DBDangerousHelper {
    suspend fun getDangerous(): MutableList<DangerousAddress> = withContext(Dispatchers.IO) {
        ObjectBoxManager.boxFor(DangerousAddress::class.java).query()
            .equal(DangerousAddress_.journeyId, DrivingPreferences.journeyId).build().find()
    }

    /**
     * A nonzero ID means ObjectBox has already stored the entity, so it can be removed directly;
     * otherwise it is matched by journey, behavior and happen time.
     */
    suspend fun removeDangerous(dangerous: DangerousAddress)  {
         withContext(Dispatchers.IO) {
            val boxFor = ObjectBoxManager.boxFor(DangerousAddress::class.java)
            if (dangerous.id != 0L) {
                boxFor.remove(dangerous.id)
            } else {
                // A null behavior is queried as -1, so it only matches rows stored with -1.
                val query = boxFor.query().equal(DangerousAddress_.journeyId,DrivingPreferences.journeyId)
                    .equal(DangerousAddress_.dangerousBehavior, (dangerous.dangerousBehavior ?: -1).toLong())
                    .build()
                // Entries without a happen time are matched against an empty string
                val happenTime = dangerous.happenTime ?: ""
                query.find().filter { o -> o.happenTime == happenTime } .forEach {entry->
                        boxFor.remove(entry.id)
                    }
            }
        }
    }

    suspend fun updateDangerous(dangerous: DangerousAddress) {
        withContext(Dispatchers.IO) {
            // Stamping the current journey before put keeps the record visible to getDangerous.
            dangerous.journeyId=DrivingPreferences.journeyId
            ObjectBoxManager.boxFor(DangerousAddress::class.java).put(dangerous)
        }
    }

}
