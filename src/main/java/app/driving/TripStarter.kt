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
     * Auto start needs more than this many samples and tests the first this many.
     */
    private const val sampleSize = 8


    fun startTrip(
        location: AMapLocation?,
        drivingSensors: DrivingSensors?,
        sensorCallback: () -> Unit
    ) {
        // Per-trip lists and flags are cleared here, before the new file name, trip id and start
        // times are written below.
        with(MainManager) {
            f6(true)
            DrivingPreferences.setTripFinished(false)
            w6(false)
            DangerousAlgorithm.u0()
            DrivingPreferences.setTripUploaded(false)
            G6(System.currentTimeMillis())
            n4(null)
            b1().clear()
            DangerousAlgorithm.u0()
            j1().clear()
            g1().clear()
            n0().clear()
            C6(Date())
            Q0().clear()
            f1().clear()
            m(false)
            RiskRecorder.clearPending()
            j2().clear()
            X1().clear()
        }
        DrivingPreferences.setTripFileName(DateUtils2.getNowFileStamp())
        DrivingPreferences.setTripId(SnowflakeGenerator().next())
        MainManager.Q3(MainManager.f())
        DrivingPreferences.markTripStarted(DrivingPreferences.getCurrentTripKey(), true)
        MainManager.F6(DateUtils2.getNowDateTime())
        DrivingStorage.setRecording(true)
        MainManager.Y5(false)
        DrivingStorage.setRecordStartTime(System.currentTimeMillis())
        MainManager.d4(System.currentTimeMillis())
        MainManager.R4(true)
        MainManager.c4(false)
        DrivingPreferences.setTripEventCount(0)
        // The !! throws if l() returns null. A null drivingSensors skips sensor start without
        // error.
        drivingSensors?.startSensors(Cactus.h.a().l()!!, sensorCallback)
        Cactus.h.a().w("START_DRIVING_ACTION")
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
            // Force start bypasses every auto-start guard below, including the y3() check.
            MainManager.o0().add(System.currentTimeMillis())
            DrivingPreferences.setForceStart(true)
            DrivingPreferences.setNeedStartSensor(true) // 标记需要启动传感器
            startTrip(location, drivingSensors, sensorCallback)
            RiskRecorder.recordLocation(
                gnsBeans,
                location, isStart = true
            )
            onStartCallback.invoke( "force")
            return
        }

        // 自动启动行程（基于GPS速度和卫星数）
        if (gnsBeans.size <= sampleSize || MainManager.y3() || DrivingPreferences.getAutoStartMode() != 1
            || config == null || !MainManager.q()
            || System.currentTimeMillis() - MainManager.p0() <= 10000L) {
            return
        }

        // This falls back to 20.0 when the config has no minimum speed. A speed of 6.0 times 3.6
        // gives 21.6, which passes. Each of the first 8 samples also needs at least 11 satellites.
        val speedThreshold = config.tripRecordMinSpeed?.toDouble() ?: 20.0
        val hasRecentData = gnsBeans.take(sampleSize).all { gnss ->
            gnss.location.speed * 3.6 > speedThreshold &&
            gnss.location.satellites >= 11
        }

        if (hasRecentData && !MainManager.u0() && !MainManager.w0()) {
            // 标记不需要启动传感器
            DrivingPreferences.setNeedStartSensor(false)
            startTrip(location, drivingSensors, sensorCallback)
            RiskRecorder.recordLocation(gnsBeans, location, isStart = true)
            onStartCallback( "auto")
        }
    }
}
