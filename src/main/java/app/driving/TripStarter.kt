/*
 * Starts a trip, either on request or automatically from recent GNSS samples. startTrip clears
 * MainManager's per-trip lists and flags, creates a new journey name and ID, records start times,
 * sets isTripStarted, starts the driving sensors when they are given, and posts
 * START_DRIVING_ACTION. startTripIfNeeded chooses between a forced and an automatic start. In both
 * cases it calls startTrip and only then RiskRecorder.recordLocation with reason code 0, and
 * finally reports "force" or "auto" to the caller.
 */
package app.driving

import cn.hutool.core.lang.generator.SnowflakeGenerator
import app.driving.prefs.DrivingPreferences
import app.driving.store.DrivingStorage
import com.amap.api.location.AMapLocation
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.DangerousAlgorithm
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.gyf.cactus.core.bean.GnsBean
import com.gyf.cactus.core.manager.MainManager
import com.velviren.stepcounter.utils.DateUtils2
import java.util.Date

object TripStarter {

    /**
     * Number of leading GNSS samples the auto start inspects; more than this many must be present.
     */
    private const val sampleSize = 8


    fun startTrip(
        location: AMapLocation?,
        drivingSensors: DrivingSensors?,
        sensorCallback: () -> Unit
    ) {
        with(MainManager) {
            isDriving = true
            DrivingPreferences.isDriving = true
            isPaused = false
            DangerousAlgorithm.reset()
            DrivingPreferences.isClickServerEnd = false
            journeyStartTime = System.currentTimeMillis()
            uploadBean = null
            dangerousAddresses.clear()
            DangerousAlgorithm.reset()
            stepList.clear()
            sensorStepList.clear()
            motionStates.clear()
            startDate = Date()
            gnsList.clear()
            journeyLines.clear()
            isSmoothDriving = false
            RiskRecorder.clearPending()
            speedList.clear()
            activityStates.clear()
        }
        DrivingPreferences.journeyWayName = DateUtils2.getNowFileStamp()
        // Each trip gets a fresh Snowflake ID; the sensor file key on the next line is built only
        // after both the name and the ID are stored.
        DrivingPreferences.journeyId = SnowflakeGenerator().next()
        MainManager.switchJourney(MainManager.buildSensorFileKey())
        DrivingPreferences.setBooleanByKey(DrivingPreferences.journeyWayName, true)
        MainManager.startTime = DateUtils2.getNowDateTime()
        DrivingStorage.setMainFinish(false)
        MainManager.isUploading = false
        DrivingStorage.setStartDrivingTime(System.currentTimeMillis())
        MainManager.lastMoveTime = System.currentTimeMillis()
        // DrivingDetector's end checks act only while this is true, and they reset it when a trip
        // ends.
        MainManager.isTripStarted = true
        MainManager.isAutoStart = false
        DrivingPreferences.drivingCount = 0
        // The !! throws if context is null. A null drivingSensors skips sensor start without
        // error.
        drivingSensors?.startDisasterSensor(Cactus.instance.context!!, sensorCallback)
        Cactus.instance.postEvent("START_DRIVING_ACTION")
    }

    fun startTripIfNeeded(
        gnsBeans: List<GnsBean>,
        config: BaseAlgorithmConfig?,
        location: AMapLocation?,
        drivingSensors: DrivingSensors?,
        enableForceStart: Boolean = false,
        onStartCallback: (String) -> Unit,
        sensorCallback: () -> Unit
    ) {
        // 强制启动
        if (enableForceStart) {
            // Force start bypasses every auto-start guard below, including the passenger-mode check.
            MainManager.timestamps.add(System.currentTimeMillis())
            DrivingPreferences.isClickStart = true
            DrivingPreferences.isSensorStart = true // 标记需要启动传感器
            startTrip(location, drivingSensors, sensorCallback)
            RiskRecorder.recordLocation(
                gnsBeans,
                location, null, reason = "0"
            )
            onStartCallback.invoke( "force")
            return
        }

        // 自动启动行程（基于GPS速度和卫星数）
        if (gnsBeans.size <= sampleSize || MainManager.isTripStarted || DrivingPreferences.drivingMode != 1
            || config == null || !MainManager.isServiceAvailable()
            || System.currentTimeMillis() - MainManager.journeyStopTime <= 10000L) {
            return
        }

        // tripRecordMinSpeed falls back to 20.0 when it is null.
        val speedThreshold = config.tripRecordMinSpeed?.toDouble() ?: 20.0
        // Speed is converted from m/s to km/h: 6.0 m/s gives 21.6, above the default 20.0, while
        // 5.5 m/s gives 19.8; one failing sample among the first eight blocks the start.
        val hasRecentData = gnsBeans.take(sampleSize).all { gnss ->
            gnss.location.speed * 3.6 > speedThreshold &&
            gnss.location.satellites >= 11
        }

        // isInAir or isPassenger being true prevents an auto start even when every sample
        // qualifies.
        if (hasRecentData && !MainManager.isInAir && !DrivingPreferences.isPassenger) {
            // 标记不需要启动传感器
            DrivingPreferences.isSensorStart = false
            startTrip(location, drivingSensors, sensorCallback)
            RiskRecorder.recordLocation(gnsBeans, location, null, reason = "0")
            onStartCallback( "auto")
        }
    }
}
