/*
 * Stores driving journeys and their sensor track URLs in ObjectBox, and uploads finished journeys
 * through MainManager.drivingManager. During a trip, saveJourney creates the record for the id
 * held in DrivingPreferences.journeyId, and updateTrip and updateWayUrl keep updating that same
 * record. syncData later walks a user's stored journeys, turns each one into an UploadBean, waits
 * for the callback-based upload to finish, then deletes the local track file and the record.
 * DrivingPreferences.failedTime carries state between sync runs: a failed upload sets it, which
 * blocks automatic syncs for a cooldown, and a successful upload resets it to 0.
 */
package com.velviren.stepcounter.db

import android.text.TextUtils
import app.driving.prefs.DrivingPreferences
import cn.hutool.core.date.DateTime
import com.amap.api.location.AMapLocation
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.UploadBean
import com.gyf.cactus.core.ext.resumeOnce
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.manager.UploadOssDoneCallback
import com.velviren.stepcounter.db.bean.Journey
import com.velviren.stepcounter.db.bean.Journey_
import com.velviren.stepcounter.db.bean.SensorJourney
import com.velviren.stepcounter.db.bean.SensorJourney_
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.LogUtils
import io.objectbox.query.QueryBuilder
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * As a singleton it holds one process-wide syncing flag, so every caller shares the
 * one-sync-at-a-time rule.
 */
object DBJourneyHelper {

    private const val TAG = "DB_"

    /**
     * Set by syncData before any work and cleared in its finally block, so a second concurrent
     * call returns at once instead of uploading the same journeys twice.
     */
    private val syncing = AtomicBoolean(false)

    /**
     * 30 minutes, that is 1,800,000 ms.
     */
    private const val FAILED_COOLDOWN_MS: Long = 30 * 60 * 1000L

    /**
     * Start and end coordinates are sent as "latitude,longitude" strings. detailDaoList comes from
     * DBDangerousHelper.getDangerous(), not from the journey's own detailDaoList.
     */
    private suspend fun createUploadBean(journey: Journey): UploadBean {
        val uploadBean = UploadBean()
        uploadBean.distance = journey.distance
        uploadBean.totalDistance = journey.totalDistance
        uploadBean.startingLocation = "${journey.startLatitude},${journey.startLongitude}"
        uploadBean.startingPoint = journey.startLocation
        uploadBean.endLocation = "${journey.endLatitude},${journey.endLongitude}"
        uploadBean.endPoint = journey.endLocation
        uploadBean.startTime = journey.startTime
        uploadBean.endTime = journey.endTime
        uploadBean.wayUrl = journey.wayUrl
        uploadBean.detailDaoList = DBDangerousHelper.getDangerous().toMutableList()
        return uploadBean
    }

    /**
     * The local track file is "<fileName>.txt" in the app's files directory. The method returns
     * quietly when there is no name or no context, and it logs errors instead of throwing, so sync
     * can go on.
     */
    private fun deleteJourneyFile(fileName: String?) {
        if (fileName.isNullOrEmpty()) {
            return
        }
        try {
            val context = Cactus.instance.context ?: return
            val file = File(context.filesDir, "$fileName.txt")
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            LogUtils.error(TAG,"deleteJourneyFile error:$e")
        }
    }

    /**
     * 上次同步失败后的冷却期内返回 true。
     */
    private fun isInFailedCooldown(): Boolean {
        // A value of 0 or below means no failure is recorded.
        val failedTime = DrivingPreferences.failedTime
        if (failedTime <= 0) {
            return false
        }
        val elapsed = System.currentTimeMillis() - failedTime
        // Example: a failure 10 minutes ago gives elapsed = 600,000, which is inside 0..1,799,999,
        // so the method returns true. A negative elapsed, from a clock set back, returns false and
        // lets sync run.
        return elapsed in 0..(FAILED_COOLDOWN_MS - 1)
    }

    suspend fun getJourney(userId: String): List<Journey> {
        return withContext(Dispatchers.IO) {
            val box = ObjectBoxManager.boxFor(Journey::class.java)
            // Matches userId case-sensitively.
            val query = box.query().equal(Journey_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE).build()
            query.find()
        }
    }

    suspend fun getSensorJourney(): List<SensorJourney> {
        return withContext(Dispatchers.IO) {
            val box = ObjectBoxManager.boxFor(SensorJourney::class.java)
            val query = box.query().build()
            query.find()
        }
    }

    /**
     * Unlike the suspend helpers, this runs synchronously on the calling thread.
     */
    fun removeAllJourneys(userId: String) {
        val box = ObjectBoxManager.boxFor(Journey::class.java)
        val query = box.query().equal(Journey_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE).build()
        val count = query.remove()
        LogUtils.info(TAG,"removeAll,count:$count")

    }

    /**
     * 轨迹同步。
     *
     * 同一时间只允许一次同步；上次失败后的冷却期内跳过，除非 forceContinue。
     */
    suspend fun syncData(userId: String, forceContinue: Boolean = false) {
        if (userId.isEmpty()) {
            return
        }

        // If another sync holds the flag, this call is dropped rather than queued.
        if (!syncing.compareAndSet(false, true)) {
            return
        }

        try {
            if (!forceContinue && isInFailedCooldown()) {
                LogUtils.info(TAG,"syncData skipped by failed cooldown:${DrivingPreferences.failedTime}")
                return
            }

            // The finally block clears the flag on every exit path, including the cooldown return,
            // exceptions and cancellation.
            syncDataInternal(userId)
        } finally {
            syncing.set(false)
        }
    }

    /**
     * Journeys are uploaded one at a time in query order, and the loop stops at the first failure,
     * so later journeys wait for the next sync.
     */
    private suspend fun syncDataInternal(userId: String) {
        val journeys = getJourneys(userId)
        if (journeys.isEmpty()) {
            return
        }

        var hasFailure = false

        for (journey in journeys) {
            // A journey with no track file name or no trip points is removed locally without being
            // uploaded.
            if (journey.fileName.isNullOrEmpty() || journey.trip.isNullOrEmpty()) {
                deleteJourneyFile(journey.fileName)
                remove(journey.id)
                continue
            }

            val uploadBean = createUploadBean(journey)
            val ret = uploadJourney(journey, uploadBean)
            if (ret != 1) {
                hasFailure = true
                break
            }

            // Any success ends the cooldown state.
            DrivingPreferences.failedTime = 0L
            deleteJourneyFile(journey.fileName)
            remove(journey.id)
        }

        // The timestamp is set only when none is stored. A forced retry that fails during the
        // cooldown therefore keeps the original time and does not extend the window.
        if (hasFailure && DrivingPreferences.failedTime <= 0L) {
            DrivingPreferences.failedTime = System.currentTimeMillis()
        }
    }

    /**
     * Bridges the callback-based upload to a suspend call that returns 1 for success and 2 for
     * failure. The same isResumed flag is passed to every resumeOnce call here.
     */
    private suspend fun uploadJourney(journey: Journey, uploadBean: UploadBean): Int {
        return suspendCancellableCoroutine { continuation ->
            val isResumed = AtomicBoolean(false)
            val model = MainManager.drivingManager
            if (model == null) {
                // A missing manager counts as a failure, so syncDataInternal stops and may start
                // the cooldown.
                resumeOnce(isResumed, continuation, 2)
                return@suspendCancellableCoroutine
            }

            // A null fileName is passed as an empty string.
            model.uploadJourney(
                journey.fileName ?: "",
                uploadBean,
                true,
                0,
                {
                    deleteJourneyFile(journey.fileName)
                    // The trip that ended last is on the server: its data is cleared and the score is asked for.
                    if (journey.id == DrivingPreferences.journeyId && !MainManager.isTripStarted) UploadOssDoneCallback()
                    resumeOnce(isResumed, continuation, 1)
                },
                { code: Int? ->
                    if (code == 529 || code == -1) {
                        deleteJourneyFile(journey.fileName)
                        resumeOnce(isResumed, continuation, 1)
                    } else {
                        resumeOnce(isResumed, continuation, 2)
                    }
                }
            )
        }
    }

    suspend fun getJourneys(userId: String): List<Journey> {
        return withContext(Dispatchers.IO) {
            val box = ObjectBoxManager.boxFor(Journey::class.java)
            val query = box.query().equal(Journey_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE).build()
            query.find()
        }
    }

    suspend fun getSensorJourneyById(journeyId: Int?): SensorJourney? {
        return withContext(Dispatchers.IO) {
            val box = ObjectBoxManager.boxFor(SensorJourney::class.java)
            // A null id is queried as -1.
            val query = box.query().equal(SensorJourney_.journeyId, (journeyId ?: -1).toLong()).build()
            query.findFirst()
        }
    }

    suspend fun getSensorJourneyUrl(journeyId: Int?): String? {
        return withContext(Dispatchers.IO) {
            if (journeyId == null) {
                return@withContext null
            }
            val box = ObjectBoxManager.boxFor(SensorJourney::class.java)
            val query = box.query().equal(SensorJourney_.journeyId, journeyId.toLong()).build()
            query.findFirst()?.wayUrl
        }
    }

    suspend fun saveSensorJourney(journeyId: Int?, sensorUrl: String?) {
        withContext(Dispatchers.IO) {
            if (journeyId == null || sensorUrl.isNullOrBlank()) {
                return@withContext
            }
            val box = ObjectBoxManager.boxFor(SensorJourney::class.java)
            val existing = box.query().equal(SensorJourney_.journeyId, journeyId.toLong()).build().findFirst()
            // Upsert keyed on journeyId: an existing record is reused so only its wayUrl changes.
            // Otherwise a new one is created.
            val record = existing ?: SensorJourney().apply {
                this.journeyId = journeyId
            }
            record.wayUrl = sensorUrl
            box.put(record)
        }
    }

    suspend fun removeSensorJourney(journeyId: Int?) {
        withContext(Dispatchers.IO) {
            val box = ObjectBoxManager.boxFor(SensorJourney::class.java)
            val query = box.query().equal(SensorJourney_.journeyId, (journeyId ?: -1).toLong()).build()
            val count = query.remove()
            LogUtils.info(TAG,"removeSensor,$journeyId,count:$count")
        }
    }

    suspend fun saveJourney(location: AMapLocation): Journey = withContext(Dispatchers.IO) {
        val userId = DrivingPreferences.userId
        // If no record exists for the stored userId, the journey is assigned the default user's
        // userId.
        val user = UserRecordDb.getUser(userId) ?: UserRecordDb.getDefaultUser()

        val latitude = location.latitude
        val longitude = location.longitude

        val timeStart = MainManager.startTime

        val journey = Journey()
        // The record id comes from preferences, so later calls to updateTrip, updateWayUrl and
        // uploadJourney can find this record through DrivingPreferences.journeyId.
        journey.id = DrivingPreferences.journeyId
        journey.fileName = DrivingPreferences.journeyWayName
        // At creation the start and end coordinates are the same single fix. updateTrip moves the
        // end as more points arrive.
        journey.startLatitude = latitude
        journey.endLatitude = latitude
        journey.startLongitude = longitude
        journey.endLongitude = longitude
        journey.startLocation = MainManager.startPoint
        journey.endLocation = MainManager.endPoint
        journey.detailDaoList = mutableListOf()
        journey.trip = mutableListOf()
        // When MainManager has no start time, the current time is used.
        journey.startTime = if (TextUtils.isEmpty(timeStart)) {
            DateUtils2.getNowDateTime()
        } else {
            timeStart
        }
        journey.endTime = DateTime.now().toStringDefaultTimeZone()
        // Built from the same journeyWayName as fileName, so the remote path and the local
        // "<name>.txt" file share one name.
        journey.wayUrl =
            "https://storage.example/android/journey/${DrivingPreferences.journeyWayName}.txt"
        journey.mapType = 1
        journey.type = 1

        journey.userId = user.userId

        val journeyBox = ObjectBoxManager.boxFor(Journey::class.java)
        journeyBox.put(journey)

        return@withContext journey
    }

    suspend fun remove(journeyId: Long) {
        withContext(Dispatchers.IO) {
            val box = ObjectBoxManager.boxFor(Journey::class.java)
            val query = box.query().equal(Journey_.id, journeyId).build()
            val count = query.remove()

            LogUtils.info(TAG,"remove,$journeyId,count:$count")
        }
    }

    suspend fun updateWayUrl(wayUrl: String) {
        withContext(Dispatchers.IO) {
            val journeyBox = ObjectBoxManager.boxFor(Journey::class.java)
            val journeyId = DrivingPreferences.journeyId
            // A journeyId of 0 means no current journey, so nothing is updated. A missing record
            // is also skipped silently.
            if (journeyId == 0L) {
                return@withContext
            }
            val journey = journeyBox.get(journeyId)

            if (journey != null) {
                journey.wayUrl = wayUrl
                journeyBox.put(journey)
            }
        }
    }

    suspend fun updateTrip(trip: List<String>, location: AMapLocation) {
        withContext(Dispatchers.IO) {
            val journeyBox = ObjectBoxManager.boxFor(Journey::class.java)
            val journeyId = DrivingPreferences.journeyId

            if (journeyId == 0L) {
                return@withContext
            }

            // If the record does not exist yet, saveJourney creates it with this location as both
            // start and end.
            val journey = journeyBox.get(journeyId) ?: saveJourney(
                location
            )
            val journeyTrip = journey.trip
            // New points are appended to the stored list, so the trip grows across calls and is
            // never replaced.
            journeyTrip.addAll(trip)

            journey.trip = journeyTrip
            journey.endTime = DateTime.now().toStringDefaultTimeZone()
            journey.endLatitude = location.latitude
            journey.endLongitude = location.longitude
            // Place names are refreshed from MainManager on every update, not only at creation.
            journey.startLocation = MainManager.startPoint
            journey.endLocation = MainManager.endPoint

            if (TextUtils.isEmpty(journey.startTime)) {
                journey.startTime = DateUtils2.getNowDateTime()
            }

            val distance = journey.distance
            val totalDistance = journey.totalDistance

            // Both values only grow: each is the larger of its stored value and MainManager.calcTripDistance of
            // the whole trip.
            journey.distance = max(distance, MainManager.calcTripDistance(journeyTrip))
            // Example: with a stored 5.0 and a calculated 4.2, the value stays 5.0. With a
            // calculated 6.1 it becomes 6.1.
            journey.totalDistance = max(totalDistance, MainManager.calcTripDistance(journeyTrip))

            journeyBox.put(journey)
        }
    }
}
