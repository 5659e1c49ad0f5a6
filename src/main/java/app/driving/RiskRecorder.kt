/*
 * Turns motion sensor samples and location fixes into pipe-separated text lines, and batches the
 * location lines for upload. logMotionData formats a filtered pose and an optional raw sample,
 * updates the stillness timer and hands one line to MainManager.recordSensorLine. appendLocation
 * forwards to recordLocation, which first updates MainManager's low-speed, speeding and highway
 * fields from the last three GNSS points. It then builds a line for the newest point, and
 * buildRecord appends risk fields computed against the previous point. Lines collect in the public
 * pendingRecords buffer until an upload is handed off or clearPending runs; nothing here
 * synchronizes access to it.
 */
package app.driving

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.gyf.cactus.core.bean.GnsBean
import com.gyf.cactus.core.manager.MainManager
import com.velviren.stepcounter.utils.CoordinateConverter
import app.driving.prefs.DrivingPreferences
import app.tracking.FilteredPose
import app.tracking.SensorFrame
import java.util.Locale
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * 驾驶记录器 — 负责定位点与传感器数据的格式化记录。
 *
 * 数据流：
 * 1. [appendLocation] 接收定位点列表
 * 2. 计算最新定位点的风控诊断字段 + 传感器快照
 * 3. 拼成管道分隔的字符串行，存入 MainManager
 * 4. 累计满 [PENDING_RECORD_LIMIT] 条或被要求立即上传时交给 SDK 上传
 */
object RiskRecorder {

    // ─── 配置常量 ──────────────────────────────────────────────

    /** 每累计多少条记录上传一次 */
    private const val PENDING_RECORD_LIMIT = 30

    /** 静置条件成立时每条记录累加的时间（毫秒） */
    var SENSOR_TIMER_PERIOD_MS: Long = 100L

    // ─── 运行时状态 ────────────────────────────────────────────

    /** 风控诊断字段的首列标识 */
    const val RISK_TAG = "risk_diag_v1"

    /** 待上传缓冲 */
    val pendingRecords: MutableList<String> = ArrayList()

    /**
     * 传感器静置累计时间（毫秒）。
     *
     * 两个静置条件同时成立时，每条记录 +SENSOR_TIMER_PERIOD_MS；否则归零。
     */
    var sensorTimerAccumulatedMs: Long = 0L

    // ─── 传感器周期日志 ─────────────────────────────────────────

    /**
     * 生成传感器日志所需的完整快照行（含 sensorTimer 计时），交给 MainManager 保存。
     *
     * @param motionData 滤波后的姿态数据
     * @param rawSample  最新原始传感器样本，可为空
     */
    fun logMotionData(motionData: FilteredPose, rawSample: SensorFrame?) {
        // Roll and pitch are narrowed to Float once, and the same values feed both the output
        // columns and the stillness checks below.
        val localRoll       = motionData.roll.toFloat()
        val localPitch      = motionData.pitch.toFloat()
        // Wall-clock time at logging, separate from the raw sample's own timestamp; both go into
        // the line.
        val localTimestamp: Long = System.currentTimeMillis()
        // No Locale is given, so the decimal separator follows the device's default locale, unlike
        // formatValue and the coordinate fields, which use Locale.US.
        val roll      = String.format("%.6f", localRoll)
        val pitch     = String.format("%.6f", localPitch)
        val yawRate   = String.format("%.6f", motionData.yawRate)
        val pitchRate = String.format("%.6f", motionData.pitchRate)
        val rollRate  = String.format("%.6f", motionData.rollRate)

        // ── 格式化原始传感器字段（样本为空时输出 null）──────────
        val ts        = rawSample?.timestamp
        // With a null rawSample the argument is null, and %.6f then prints the text "null". Every
        // raw column becomes "null", and so does ts.
        val gyroX     = String.format("%.6f", rawSample?.gyroX)
        val gyroY     = String.format("%.6f", rawSample?.gyroY)
        val gyroZ     = String.format("%.6f", rawSample?.gyroZ)
        val accelX    = String.format("%.6f", rawSample?.accelX)
        val accelY    = String.format("%.6f", rawSample?.accelY)
        val accelZ    = String.format("%.6f", rawSample?.accelZ)
        val quatW     = String.format("%.6f", rawSample?.quatW)
        val quatX     = String.format("%.6f", rawSample?.quatX)
        val quatY     = String.format("%.6f", rawSample?.quatY)
        val quatZ     = String.format("%.6f", rawSample?.quatZ)
        val rollStr   = String.format("%.6f", rawSample?.eulerRoll)
        val pitchStr  = String.format("%.6f", rawSample?.eulerPitch)
        val yawStr    = String.format("%.6f", rawSample?.eulerYaw)
        val linearX   = String.format("%.6f", rawSample?.linearX)
        val linearY   = String.format("%.6f", rawSample?.linearY)
        val linearZ   = String.format("%.6f", rawSample?.linearZ)
        val magX      = String.format("%.6f", rawSample?.magX)
        val magY      = String.format("%.6f", rawSample?.magY)
        val magZ      = String.format("%.6f", rawSample?.magZ)
        val gravityX  = String.format("%.6f", rawSample?.gravityX)
        val gravityY  = String.format("%.6f", rawSample?.gravityY)
        val gravityZ  = String.format("%.6f", rawSample?.gravityZ)
        val bias      = String.format("%.6f", rawSample?.bias)
        val confidence = String.format("%.6f", rawSample?.confidence)

        // ── sensorTimer 累计逻辑 ────────────────────────────────
        val lastRollSI    = abs(localRoll)
        val lastPitchSI   = localPitch
        val isSingleStillSensor = lastRollSI < DrivingPreferences.sensorW && lastPitchSI < DrivingPreferences.sensorWxy
        // The second check needs absolute roll and signed pitch both at or above sensorStill.
        val isAvgStillSensor = abs(localRoll) >= DrivingPreferences.sensorStill &&
                               localPitch >= DrivingPreferences.sensorStill
        // Both checks must hold on the same call. With a 100 ms period, three qualifying calls in
        // a row give 100, 200 and 300; one failing call resets the timer to 0. The timer is
        // updated before the line is built, so the line carries the new value.
        if (isSingleStillSensor && isAvgStillSensor) {
            sensorTimerAccumulatedMs += SENSOR_TIMER_PERIOD_MS
        } else {
            sensorTimerAccumulatedMs = 0L
        }

        // ── 拼成管道分隔的传感器日志行 ───────────────────────────
        val finalSensorLine =
            "$ts|$gyroX|$gyroY|$gyroZ|$accelX|$accelY|$accelZ|$quatW|$quatX|$quatY|$quatZ|" +
                    "$rollStr|$pitchStr|$yawStr|$linearX|$linearY|$linearZ|$bias|$confidence|" +
                    "$magX|$magY|$magZ|$gravityX|$gravityY|$gravityZ|$localTimestamp|" +
                    "$roll|$pitch|$yawRate|$pitchRate|$rollRate|$sensorTimerAccumulatedMs"

        // The line has 32 columns. The sample timestamp comes first and the timer comes last. bias
        // and confidence are placed before the magnetometer fields, although they are formatted
        // after them.
        MainManager.recordSensorLine(finalSensorLine)
    }

    // ─── 聚合计算：格式化与标准化 ────────────────────────────────

    /**
     * 处理聚合浮点；当非数字或无穷大时返回固定文本。
     */
    fun formatValue(value: Double): String {
        // Invalid values print the same as a real zero. The -1 placeholders from buildRecord are
        // finite, so they pass through as "-1.000000".
        if (value.isNaN() || value.isInfinite()) return "0.000000"
        // Locale.US keeps the decimal separator as '.', whatever the device locale.
        return String.format(Locale.US, "%.6f", value)
    }

    /**
     * 统一方向差到 0..180 度，避免出现 350 度这类失真值。
     */
    fun normalizeAngle(value: Float): Float {
        // The result stays within 0..180 for any input between -540 and 540. For example, -350
        // gives 350 and then |350-360| = 10, and 190 gives 170.
        val normalized = abs(value)
        return if (normalized > 180f) abs(normalized - 360f) else normalized
    }

    /**
     * 对外入口，转交给 [recordLocation]。
     */
    fun appendLocation(gnsBeans: List<GnsBean>, location: AMapLocation?, algorithmConfig: BaseAlgorithmConfig? = null, forceUpload: Boolean = false, finalUpload: Boolean = false, reason: String = "-1") {
        // Only the defaults are added here; the default reason "-1" is written into the record
        // line as given.
        recordLocation(gnsBeans, location, algorithmConfig, forceUpload, finalUpload, reason)
    }

    /**
     * 构造新记录的内容，由 [appendLocation] 调用。
     *
     * @param gnsbeans       GNSS 速度/方向历史
     * @param location       当前高德定位
     * @param algorithmConfig 算法配置（为空时使用 MainManager 中的配置）
     */
    fun recordLocation(
        gnsbeans: List<GnsBean>,
        location: AMapLocation?,
        algorithmConfig: BaseAlgorithmConfig?,
        forceUpload: Boolean = false,
        finalUpload: Boolean = false,
        reason: String
    ) {
        // ── 高速/超速跟踪（连续 3 个高点确认） ────────────────
        if (gnsbeans.size > 3) {
            // Runs only when there are at least four points, and only the last three are read.
            val lastLoc = gnsbeans[gnsbeans.size - 1]
            val secondLastLoc = gnsbeans[gnsbeans.size - 2]
            val thirdLastLoc = gnsbeans[gnsbeans.size - 3]

            // GNSS speed is in m/s, and the factor 3.6 converts it to km/h; for example, 25 m/s
            // becomes 90 km/h.
            val currentSpeedKmh = lastLoc.location.speed * 3.6f
            // Without a config this falls back to 180 km/h, while buildRecord below falls back to
            // MainManager.getAlgorithmConfig().
            val speedLimit = algorithmConfig?.speedLimit ?: 180.0

            // 低速时记录起点时间（尚未记录时）；连续 3 个点高于 20 km/h 时清零
            if (currentSpeedKmh <= 10) {
                // The low-speed start is taken from the first point at or below 10 km/h. Later low
                // points keep that time, and points between 10 and 20 km/h leave it unchanged. The
                // time is the point's own time, not the wall clock.
                if (MainManager.lastLowSpeedTime == 0L) {
                    MainManager.lastLowSpeedTime = lastLoc.time
                }
            } else if (currentSpeedKmh > 20 && secondLastLoc.location.speed * 3.6f > 20 && thirdLastLoc.location.speed * 3.6f > 20) {
                // The low-speed start is cleared only when all three latest points exceed 20 km/h.
                MainManager.lastLowSpeedTime = 0L
            }

            // All three points must exceed the limit. With a limit of 120, speeds of 33.5, 34 and
            // 34.5 m/s give 120.6, 122.4 and 124.2 km/h, so the flag is set. Nothing in this
            // object sets isSpeeding back to false.
            if (lastLoc.location.speed * 3.6f > speedLimit &&
                secondLastLoc.location.speed * 3.6f > speedLimit &&
                thirdLastLoc.location.speed * 3.6f > speedLimit
            ) {
                MainManager.lastSpeedingTime = System.currentTimeMillis()
                MainManager.isSpeeding = true
            }

            // The highway flag needs the isDogCar preference and three points above 60 km/h; it is
            // never cleared here.
            if (DrivingPreferences.isDogCar &&
                lastLoc.location.speed * 3.6f > 60 &&
                secondLastLoc.location.speed * 3.6f > 60 &&
                thirdLastLoc.location.speed * 3.6f > 60
            ) {
                MainManager.lastHighSpeedTime = System.currentTimeMillis()
                MainManager.isHighway = true
            }
        }

        // ── 记录最新定位点 ─────────────────────────────────────
        if (gnsbeans.isNotEmpty()) {
            // Only the newest point is recorded, even when the list has a single entry.
            val currentLocation = gnsbeans[gnsbeans.size - 1]
            val rawLatitude = currentLocation.location.latitude
            val rawLongitude = currentLocation.location.longitude
            val speed = currentLocation.location.speed * 3.6f
            val bearing = currentLocation.location.bearing
            val altitude = currentLocation.location.altitude
            val heading = currentLocation.heading
            val locationType = currentLocation.location.locationType
            // toInt truncates, so an accuracy of 12.9 is recorded as 12.
            val accuracy = currentLocation.location.accuracy.toInt()
            val conScenario = currentLocation.location.conScenario
            // The converted pair is used only if it has at least two elements. The zero check
            // below still tests the raw coordinates.
            val gps_wgs = CoordinateConverter.convert(rawLatitude, rawLongitude)
            // This value is written with toString, without the six-decimal formatting the other
            // fields get.
            val sensorSpeed = MainManager.currentSpeed
            // 坐标转换：转换结果有效时使用转换后坐标
            val latitude = if (gps_wgs.size >= 2) {
                String.format(Locale.US, "%.6f", gps_wgs[0])
            } else {
                String.format(Locale.US, "%.6f", rawLatitude)
            }
            val longitude = if (gps_wgs.size >= 2) {
                String.format(Locale.US, "%.6f", gps_wgs[1])
            } else {
                String.format(Locale.US, "%.6f", rawLongitude)
            }
            val ts = currentLocation.time
            val velocity = String.format(Locale.US, "%.6f", speed)
            val directionValue = String.format("%.6f", bearing)
            val altitudeAvg = String.format("%.6f", altitude)
            val isMotionValid = MainManager.isInAir
            // These three fields use the last entry of MainManager's lists, or "0.000000" when a
            // list is empty.
            val recentTurns = if (MainManager.gyroZList.isNotEmpty()) String.format("%.6f", MainManager.gyroZList.last()) else "0.000000"
            val recentAccels = if (MainManager.accelerations.isNotEmpty()) String.format("%.6f", MainManager.accelerations.last()) else "0.000000"
            val recentHeadings = if (MainManager.azimuthList.isNotEmpty()) String.format("%.6f", MainManager.azimuthList.last()) else "0.000000"
            // If location is null, both this field and the satellite count are written as the text
            // "null".
            val currentGpsAccuracyStatus = location?.gpsAccuracyStatus.toString()
            val gpsSatelliteCount = location?.satellites

            // ── 最新一条加速度及聚合最大值 ─────────────────────
            val avgAccelX = if (!currentLocation.accelerometerXs.isEmpty()) String.format(Locale.US, "%.6f", currentLocation.accelerometerXs.last()) else "0.000000"
            // Locale.US matters here because buildRecord parses these strings back with
            // toFloatOrNull. The three max fields below are not parsed, so they use the default
            // locale.
            val avgAccelY = if (currentLocation.accelerometerYs.isNotEmpty()) String.format(Locale.US, "%.6f", currentLocation.accelerometerYs.last()) else "0.000000"
            val avgAccelZ = if (currentLocation.accelerometerZs.isNotEmpty()) String.format(Locale.US, "%.6f", currentLocation.accelerometerZs.last()) else "0.000000"
            val avgMaxWs = if (currentLocation.calcDataMaxWs.isNotEmpty()) String.format("%.6f", currentLocation.calcDataMaxWs.last()) else "0.000000"
            val avgMaxAs = if (currentLocation.calcDataMaxAs.isNotEmpty()) String.format("%.6f", currentLocation.calcDataMaxAs.last()) else "0.000000"
            val avgMaxWxys = if (currentLocation.calcDataMaxWxys.isNotEmpty()) String.format("%.6f", currentLocation.calcDataMaxWxys.last()) else "0.000000"
            // ── 组装管道分隔的记录行 ─────────────────────────────
            val userId = DrivingPreferences.userId
            // A point with a raw latitude or longitude of exactly 0.0 produces no line. Nothing is
            // buffered or uploaded, and isUploading and the linear acceleration lists are left as
            // they were.
            if (rawLatitude != 0.0 && rawLongitude != 0.0) {
                // The SDK version from Cactus's default config is written as its own column.
                val sdkMatter = Cactus.instance.config.defaultConfig.version
                val speedType = MainManager.lastSpeedLevel
                val currentTripStatus = MainManager.drivingState
                // 风控诊断字段
                val accelAgg = buildRecord(
                    gnsbeans,
                    currentLocation,
                    speed,
                    bearing,
                    avgAccelX,
                    avgAccelY,
                    avgAccelZ,
                    algorithmConfig ?: MainManager.getAlgorithmConfig(),
                    location?.trustedLevel ?: currentLocation.location.trustedLevel,
                    location?.errorCode ?: currentLocation.location.errorCode,
                    conScenario
                )
                // The line has 28 fields, and the last one holds buildRecord's 19 pipe-separated
                // fields. Splitting the whole line on '|' therefore gives 46 columns, with reason
                // in column 27.
                val recordLine = listOf(
                    latitude,
                    longitude,
                    ts.toString(),
                    velocity,
                    directionValue,
                    altitudeAvg,
                    avgAccelX,
                    avgAccelY,
                    avgAccelZ,
                    currentGpsAccuracyStatus,
                    gpsSatelliteCount.toString(),
                    heading.toString(),
                    recentTurns,
                    recentAccels,
                    recentHeadings,
                    avgMaxWs,
                    avgMaxAs,
                    avgMaxWxys,
                    userId.toString(),
                    locationType.toString(),
                    accuracy.toString(),
                    currentTripStatus.toString(),
                    speedType.toString(),
                    if (isMotionValid) "1" else "0",
                    sdkMatter.toString(),
                    sensorSpeed.toString(),
                    reason,
                    accelAgg
                ).joinToString("|")
                // journeyLines receives every recorded line, whether or not an upload follows.
                MainManager.journeyLines.add(recordLine)

                // ── 累计满 PENDING_RECORD_LIMIT 条或要求立即上传时交给 SDK ──
                pendingRecords.add(recordLine)
                // With 29 lines already buffered, this one makes 30 and triggers an upload. If
                // location is null, no upload happens, and the buffer keeps growing past the limit
                // even when finalUpload or forceUpload is set.
                if (location != null && (pendingRecords.size >= PENDING_RECORD_LIMIT || (finalUpload || forceUpload))) {
                    MainManager.drivingManager?.let {
                        // Copy before clearing so the list handed to the upload call is not the
                        // buffer being emptied; without a driving manager the buffer is kept for the
                        // next call.
                        val uploadRecords = pendingRecords.toList()
                        pendingRecords.clear()
                        it.updateTrip(uploadRecords, location)
                    }
                }
                // isUploading is overwritten on every recorded point, so a later call without
                // finalUpload sets it back to false.
                MainManager.isUploading = finalUpload
                // The linear acceleration lists are emptied after every recorded point, whether or
                // not an upload happened.
                MainManager.linearAccXList.clear()
                MainManager.linearAccYList.clear()
                MainManager.linearAccZList.clear()
            }
        }
    }

    /** 清空待上传缓冲（丢弃剩余记录） */
    fun clearPending() {
        // Buffered lines are dropped without being uploaded; journeyLines is not touched.
        pendingRecords.clear()
    }

    /** 将可空 Float 转为 Float，null 转为 0.0。供 buildRecord 内部使用。 */
    fun Float?.toFloatOrZero(): Float = this ?: 0.0f

    /**
     * 根据当前点与前一点的时间/距离/速度差、最近 5 个点的速度窗口、方向差与加速度模长，
     * 生成以 | 分隔的风控诊断字段；阈值取自 [config]，缺省时使用默认值。
     */
    fun buildRecord(
        gnsBeans: List<GnsBean>,
        gnsBean: GnsBean,
        speedNow: Float,
        bearingNow: Float,
        aggAccelXs: String,
        aggAccelYs: String,
        aggAccelZs: String,
        config: BaseAlgorithmConfig?,
        trustedLevel: Int,
        errorCode: Int,
        conScenario: Int
    ): String {
        // prev is the second-to-last list entry, which matches what recordLocation passes as curr,
        // the last entry. With a one-point list, prev is null.
        val curr = gnsBean
        val prev = gnsBeans.getOrNull(gnsBeans.size - 2)

        // -- 基础差分字段 -------------------------------------------------------
        val deltaTime = if (prev != null) curr.time - prev.time else -1L
        // A missing or non-positive time gap becomes -1 s, which turns off both velocityCalc and
        // accelCalc. The raw deltaTime column still shows -1 with no previous point, or 0 and
        // negative values as they are.
        val deltaTSec = if (deltaTime <= 0L) -1.0 else deltaTime / 1000.0
        // -1 km/h marks a missing previous point.
        val speedPrev = prev?.location?.speed?.times(3.6f) ?: -1.0f
        val deltaDist = if (prev != null) {
            // This is the straight-line distance in metres between the two raw, unconverted
            // positions.
            AMapUtils.calculateLineDistance(
                LatLng(prev.location.latitude, prev.location.longitude),
                LatLng(curr.location.latitude, curr.location.longitude)
            ).toDouble()
        } else {
            -1.0
        }
        // Distance is divided by time and converted to km/h; for example, 25 m in 1000 ms gives 25
        // / 1.0 × 3.6 = 90 km/h.
        val velocityCalc = if (deltaTSec <= 0.0 || deltaDist < 0.0) -1.0 else (deltaDist / deltaTSec) * 3.6
        // The difference is positive when the reported speed is higher than the speed derived from
        // distance. It is 0 when no derived speed exists.
        val velocityDiff = if (velocityCalc >= 0.0) speedNow.toDouble() - velocityCalc else 0.0
        // The result is in km/h per second. For example, 90 km/h now, 72 km/h before and a 2 s gap
        // give 9.0, which is above the default acceleration threshold of 8.5.
        val accelCalc = if (deltaTSec <= 0.0 || speedPrev < 0.0f) 0.0 else (speedNow - speedPrev) / deltaTSec

        // -- 速度窗口、方向差与加速度模长 ---------------------------------------
        val recentPoints = gnsBeans.takeLast(5)
        val speedValues = recentPoints.map { it.location.speed * 3.6f }
        // speedNow is used only when the list is empty, which cannot happen on the path from
        // recordLocation.
        val minSpeed = speedValues.minOrNull() ?: speedNow
        val maxSpeed = speedValues.maxOrNull() ?: speedNow
        val maxSpeedDiff = maxSpeed - minSpeed
        val directionSpeed = if (prev != null) normalizeAngle(bearingNow - prev.location.bearing) else 0.0f
        // Each axis string is parsed back to a number, and any string that cannot be parsed counts
        // as 0.
        val aggX = aggAccelXs.toFloatOrNull().toFloatOrZero()
        val aggY = aggAccelYs.toFloatOrNull().toFloatOrZero()
        val aggZ = aggAccelZs.toFloatOrNull().toFloatOrZero()
        // This is the magnitude of the latest acceleration sample; for example, axes (3, 4, 0)
        // give 5.
        val avgAccelValue = sqrt(aggX.toDouble() * aggX.toDouble() + aggY.toDouble() * aggY.toDouble() + aggZ.toDouble() * aggZ.toDouble())

        // These defaults apply only when config is null; recordLocation already passes
        // MainManager's config in place of its own null.
        val alertAccel = config?.acceleThreshold ?: 8.5
        val brakeThreshold = config?.brakeThreshold ?: 7.95
        val accelerationJumpThreshold = config?.emergencyThreshold ?: 16.0

        // 速度偏差：上报速度与按距离推算的速度相差不小于 20 km/h 且不小于推算速度的 50%
        val triggerVelocity = velocityCalc >= 0.0 && abs(velocityDiff) >= maxOf(20.0, velocityCalc * 0.5)
        // 急加速：加速度超过加速阈值时触发
        val triggerAccel = accelCalc > alertAccel
        // 急刹车：减速度超过刹车阈值时触发
        val triggerBrake = -accelCalc > brakeThreshold
        // 紧急刹车：减速度超过紧急阈值时触发
        val triggerEmergencyBrake = -accelCalc > accelerationJumpThreshold

        // The result has 19 fields, starting with RISK_TAG and ending with four 1/0 flags. With
        // the default thresholds (16 against 7.95), any emergency brake also sets the brake flag.
        return listOf(
            RISK_TAG,
            deltaTime.toString(),
            formatValue(deltaDist),
            formatValue(velocityCalc),
            formatValue(velocityDiff),
            formatValue(accelCalc),
            formatValue(speedPrev.toDouble()),
            formatValue(minSpeed.toDouble()),
            formatValue(maxSpeed.toDouble()),
            formatValue(maxSpeedDiff.toDouble()),
            formatValue(directionSpeed.toDouble()),
            formatValue(avgAccelValue),
            trustedLevel.toString(),
            errorCode.toString(),
            conScenario.toString(),
            (if (triggerVelocity) 1 else 0).toString(),
            (if (triggerAccel) 1 else 0).toString(),
            (if (triggerBrake) 1 else 0).toString(),
            (if (triggerEmergencyBrake) 1 else 0).toString()
        ).joinToString("|")
    }
}
