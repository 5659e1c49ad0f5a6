/*
 * Holds process-wide driving state in one singleton, along with the helpers around it. The helpers
 * cover typed views of stored preference JSON (user, tiredness, speed, motion and algorithm
 * configs), work-time checks, per-trip sensor CSV files, and trip distance and upload summaries.
 * Config getters read DrivingPreferences again on each call, except the algorithm config, which
 * stays cached in algorithmConfig until clearJourneyData nulls it or the override mode changes.
 * Sensor lines go from recordSensorLine into an in-memory buffer and, through appendSensorData,
 * into a CSV file in the app's files dir keyed by getCurrentJourneyKey; activeJourney and
 * journeyFile tie the two together, and switchJourney or clearJourneyFile reset them. Location
 * points in gnsList feed calcDistance and uploadJourney, which builds one UploadBean per trip and
 * stores it in uploadCache, while clearData resets trip and step state between trips.
 */
package com.gyf.cactus.core.manager

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.text.TextUtils
import app.device.FileUtils
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences
import cn.hutool.core.date.DateUtil
import cn.hutool.core.lang.generator.SnowflakeGenerator
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.Article
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.gyf.cactus.core.bean.CoreMotion
import com.gyf.cactus.core.bean.DangerousAddress
import com.gyf.cactus.core.bean.GnsBean
import com.gyf.cactus.core.bean.SpeedConfig
import com.gyf.cactus.core.bean.TiredConfig
import com.gyf.cactus.core.bean.UploadBean
import com.gyf.cactus.core.bean.UserDriverMode
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.bean.VoiceBean
import com.tencent.bugly.crashreport.CrashReport
import com.velviren.stepcounter.db.DBJourneyHelper
import com.velviren.stepcounter.utils.CoordinateConverter
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.LogUtils
import com.velviren.stepcounter.utils.NetWorkUtils
import java.io.File
import java.io.FileWriter
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

object MainManager {

    /**
     * Shared Gson instance, taken from JsonUtils once, when the object is first used.
     */
    val gson: Gson = JsonUtils.getGson()

    /**
     * 获取CoreMotion配置
     */
    val coreMotion: CoreMotion?
        get() = JsonUtils.fromJsonOrNull(DrivingPreferences.coreMotion, CoreMotion::class.java)

    /**
     * 获取车速配置
     */
    val speedConfigs: List<SpeedConfig>?
        get() = JsonUtils.fromJsonList(DrivingPreferences.speedConfig, SpeedConfig::class.java)

    /**
     * 类型1车速配置
     */
    fun getNormalSpeedConfig(): SpeedConfig? =
        speedConfigs?.firstOrNull {
            // Each call goes through speedConfigs, which parses the stored JSON again. The first
            // entry with type 1 and state 0 wins, and the result is null when speedConfigs is null
            // or nothing matches.
            it.type == 1 && it.state == 0
        }

    /**
     * 类型2车速配置
     */
    fun getType2SpeedConfig(): SpeedConfig? =
        speedConfigs?.firstOrNull {
            // Same lookup as getNormalSpeedConfig but for type 2; further matching entries after
            // the first are ignored.
            it.type == 2 && it.state == 0
        }

    /**
     * 运动配置存在且传感器可用
     */
    val hasCoreMotion: Boolean
        get() {
            // The sensor manager is fetched once and kept in sensorManager. Accelerometer,
            // rotation vector and gyroscope must all exist. Without a context the sensor check
            // counts as passed, so the result then rests on coreMotion alone.
            val context = Cactus.instance.context
            val sensorsReady = if (context != null) {
                if (sensorManager == null) {
                    sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                }
                val accelerometer: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                val rotationVector: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
                val gyroscope: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
                accelerometer != null && rotationVector != null && gyroscope != null
            } else {
                true
            }
            return coreMotion != null && sensorsReady
        }


    /**
     * 获取用户信息
     */
    val userInfo: UserInfoData?
        get() = JsonUtils.fromJsonType(DrivingPreferences.userInfo, UserInfoData::class.java)

    /**
     * 获取驾驶模式配置
     */
    val userMode: UserDriverMode?
        get() = JsonUtils.fromJsonOrNull(DrivingPreferences.modeConfig, UserDriverMode::class.java)

    /**
     * 保存用户信息
     */
    fun saveUserInfo(data: UserInfoData?) {
        // A null argument leaves the stored user info unchanged rather than clearing it.
        if (data != null) {
            DrivingPreferences.userInfo = JsonUtils.toJson(data)
        }
    }

    /**
     * 疲劳配置结束时间
     */
    val timeEnd: String
        get() = JsonUtils.fromJsonOrNull(DrivingPreferences.tiredConfig, TiredConfig::class.java)?.timeEnd?: ""


    /**
     * 疲劳配置开始时间
     */
    val timeBegin: String
        get() = JsonUtils.fromJsonOrNull(DrivingPreferences.tiredConfig, TiredConfig::class.java)?.timeBegin?: ""

    /**
     * Reads singleDuration from the stored tiredness config; with no config or no value the
     * fallback is 4.
     */
    fun getSingleDuration(): Int {
        return JsonUtils.fromJsonOrNull(DrivingPreferences.tiredConfig, TiredConfig::class.java)?.singleDuration?.toInt()
            ?: 4
    }

    fun getDailyTriedTimes(): List<Int> {
        val dailyTriedTime = JsonUtils.fromJsonOrNull(DrivingPreferences.tiredConfig, TiredConfig::class.java)?.dailyTriedTimes
        val dailyTime = mutableListOf<Int>()
        // Each entry keeps its position, and an entry without a duration becomes 0, so durations
        // [2, null] yield [2, 0]. No config gives an empty list.
        dailyTriedTime?.forEach {
            dailyTime.add(it.duration ?: 0)
        }
        return dailyTime
    }

    fun drivingReliable(): Boolean {
        // True only while protection is on and a non-empty token is stored.
        return DrivingPreferences.isProtection
                && !TextUtils.isEmpty(DrivingPreferences.token)
    }

    /** 是否静音: the user turned the trip's risk voice off (dangerousOpen 0). */
    fun isSilent(): Boolean = DrivingPreferences.dangerousOpen == 0

    fun isEnterpriseUser(): Boolean {
        // Either the stored user info or the separate idType preference equal to 1 is enough.
        return userInfo?.idType == 1 || DrivingPreferences.idType == 1
    }

    fun isServiceAvailable(): Boolean {
        // Enterprise users need vipType 2; every other user is always served.
        if (isEnterpriseUser()) {
            return userInfo?.vipType == 2
        }
        return true
    }

    fun isVip(): Boolean {
        // vipType 1 or 2 counts; missing user info gives false.
        return userInfo?.vipType == 1 || userInfo?.vipType == 2
    }

    /**
     * Paid members, and members on a granted trial (reward days) that has not yet expired; the
     * member-only pages (analysis, monthly report, the full trip list) stay covered for the rest.
     */
    fun isVipOrTrial(): Boolean {
        if (isVip()) return true
        // No stored user or no expiry time means no trial.
        val info = userInfo ?: return false
        val expire = info.vipExpireTime ?: return false
        // Both sides are "yyyy-MM-dd HH:mm:ss", so text order is time order.
        return (info.rewardDays ?: 0) > 0 && expire > DateUtils2.getCurrentDateTime()
    }

    fun inUserWhitelist(): Boolean {
        // Exact string match of the stored user id against a fixed list; an id stored with extra
        // spaces would not match.
        return listOf("22", "195").contains(DrivingPreferences.userId)
    }

    fun inSpecialUserList(): Boolean {
        return listOf("1424").contains(DrivingPreferences.userId)
    }

    fun isDefaultDriverMode(): Boolean {
        return DrivingPreferences.driverModeType == 0
    }

    fun isDefaultUploadMode(): Boolean {
        return DrivingPreferences.journeyUploadType == 0
    }

    fun isNetworkUnavailable(): Boolean {
        // Uses the process context; only the no-connection type counts as unavailable.
        return NetWorkUtils.getNetworkType(Cactus.instance.context) == NetWorkUtils.NetworkType.TYPE_NO_CONNECTION
    }

    /**
     * 最近60条记录内步数增加不少于60
     */
    fun isWalkingDetected(): Boolean {
        // Each list needs more than 60 entries. The newest value is compared with the one 59
        // places before it: with 61 entries, index 60 is compared against index 1, so a count
        // rising from 1000 to 1060 over that span returns true. Either list alone is enough.
        if (stepList.size > 60) {
            if (stepList.last() - stepList[stepList.size - 60] >= 60) {
                return true
            }
        }
        if (sensorStepList.size > 60) {
            if (sensorStepList.last() - sensorStepList[sensorStepList.size - 60] >= 60) {
                return true
            }
        }
        return false
    }

    /**
     * 当前是否处于工作时间
     */
    fun isWorkTime(): Boolean {
        try {
            // With no work-time config at all, the day is not a work time. Any exception on the
            // way, such as an entry with fewer than three fields or a time that is not a number,
            // ends in the catch, which answers true.
            if (DateUtils2.getWorkTimes().isNotEmpty()) {
                // Hutool counts Sunday as 1 and Monday as 2. This maps Monday to 1 through
                // Saturday to 6 and Sunday to 7, the key used to look up today's entry.
                val week = if (DateUtil.dayOfWeek(Date()) == 1) 7 else DateUtil.dayOfWeek(Date()) - 1
                val config = DateUtils2.getWorkTimes()[week]
                // The entry is read as start,end,flag, with times as HH:mm. Flag 2 means not a
                // work time; flags 0 and 3 count the whole day as work time; any other flag
                // compares the clock with the start and end.
                val parts = (config ?: "").split(",")
                if (parts[2] == "2") {
                    return false
                }
                if (parts[2] != "0" && parts[2] != "3") {
                    if (TextUtils.isEmpty(parts[0]) && TextUtils.isEmpty(parts[1])) {
                        return false
                    }
                    val startParts = parts[0].split(":")
                    val endParts = parts[1].split(":")
                    val hour = DateUtil.hour(Date(), true)
                    val minute = DateUtil.minute(Date())
                    val currentMinutes = hour * 60 + minute
                    val startMinutes = startParts[0].toInt() * 60 + startParts[1].toInt()
                    val endMinutes = endParts[0].toInt() * 60 + endParts[1].toInt()
                    LogUtils.debug(
                        "week:$week,currentHour:$hour,currentMin:$minute;config:startTimes:$startParts,endTime:$endParts,currentTime:$currentMinutes,startTime:$startMinutes,endTime:$endMinutes"
                    )
                    // On a day other than the stored clickDate, a stored click with status 1 makes
                    // the time before the start count as work time. Example with 09:00,18:00,1 at
                    // 08:30: 510 is below 540, so the answer is true only through this branch.
                    if (DateUtils2.getCurrentDate() != DrivingPreferences.clickDate) {
                        LogUtils.debug("change date\uff0c$currentMinutes\uff0c$startMinutes")
                        if (currentMinutes < startMinutes && DrivingPreferences.clickStatus == 1
                            && !TextUtils.isEmpty(DrivingPreferences.clickTime)
                        ) {
                            return true
                        }
                    }
                    // Both ends are inclusive: 09:00 to 18:00 covers 540 through 1080 minutes, so
                    // 18:00 itself is still work time. A window whose start is after its end never
                    // matches.
                    if (currentMinutes in startMinutes..endMinutes) {
                        LogUtils.debug("work hour")
                        return true
                    }
                    LogUtils.debug("not work hour")
                    return false
                }
                return true
            }
            LogUtils.debug("not work hour")
            return false
        } catch (e: Exception) {
            LogUtils.error("not work hour:$e")
            return true
        }
    }

    /**
     * 打卡时间过期时清除
     */
    fun resetExpiredClickTime() {
        // Reads today's entry the same way as isWorkTime but checks each field before use.
        // Failures are only logged, and clickTime is left as it was.
        try {
            if (DateUtils2.getWorkTimes().isNotEmpty()) {
                val week = if (DateUtil.dayOfWeek(Date()) == 1) 7 else DateUtil.dayOfWeek(Date()) - 1
                val config = DateUtils2.getWorkTimes()[week]
                val parts = (config ?: "").split(",")
                if (parts.size >= 2) {
                    val startParts = parts[0].split(":")
                    val endParts = parts[1].split(":")
                    val hour = DateUtil.hour(Date(), true)
                    val minute = DateUtil.minute(Date())
                    if (startParts.size >= 2 && endParts.size >= 2) {
                        val currentMinutes = hour * 60 + minute
                        if (!TextUtils.isEmpty(startParts[0])
                            && !TextUtils.isEmpty(startParts[1])
                            && !TextUtils.isEmpty(endParts[0])
                            && !TextUtils.isEmpty(endParts[1])
                        ) {
                            val startMinutes = startParts[0].toInt() * 60 + startParts[1].toInt()
                            val endMinutes = endParts[0].toInt() * 60 + endParts[1].toInt()
                            val clickParts = DrivingPreferences.clickTime.split(":")
                            if (clickParts.size >= 2) {
                                val clickMinutes = clickParts[0].toInt() * 60 + clickParts[1].toInt()
                                // Example with 09:00 to 18:00: a click at 08:50 is cleared once
                                // the clock passes 09:00, and a click at 10:00 is cleared once it
                                // passes 18:00. A click exactly at the start, or at or after the
                                // end, is never cleared here.
                                if (clickMinutes < startMinutes) {
                                    if (currentMinutes > startMinutes) {
                                        LogUtils.debug("clickTime < startTime,currentTime > startTime")
                                        DrivingPreferences.clickTime = ""
                                    }
                                } else if (clickMinutes > startMinutes && clickMinutes < endMinutes && currentMinutes > endMinutes) {
                                    LogUtils.debug("clickTime > startTime,currentTime > endTime")
                                    DrivingPreferences.clickTime = ""
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.debug("not work hour:$e")
        }
    }

    /**
     * 获取驾驶算法配置
     */
    fun getAlgorithmConfig(): BaseAlgorithmConfig? {
        // With no stored config, a default object is built once and cached. That object is
        // returned as is, without the mode overrides or the smooth-driving fallbacks below.
        if (TextUtils.isEmpty(DrivingPreferences.algorithmConfig)) {
            if (algorithmConfig == null) {
                val config = BaseAlgorithmConfig()
                config.brakeThreshold = 7.95
                config.mildBrakeThreshold = 8.5
                config.moderateBrakeThreshold = 12.0
                config.brakeMinSpeed = 19.9
                config.brakeIntervalTime = 10
                config.emergencyThreshold = 16.0
                config.emergencyMinSpeed = 20.0
                config.emergencyIntervalTime = 10
                config.acceleThreshold = 8.5
                config.acceleMinSpeed = 20.0
                config.acceleIntervalTime = 10
                config.sharpTurnThreshold = 0.3
                config.sharpTurnMinSpeed = 28.0
                config.sharpTurnIntervalTime = 20
                config.distractionMinSpeed = 30.0
                config.distractionIntervalTime = 30
                algorithmConfig = config
            }
            return algorithmConfig
        }
        // Stored JSON is parsed once and cached until clearJourneyData resets it or the low-speed
        // or custom-gravity preference changes. If parsing fails
        // the cache stays null, every later call parses again, and the steps below change nothing.
        val overrideMode = if (DrivingPreferences.isLowSpeedVehicle) 1 else if (DrivingPreferences.isCustomGravity) 2 else 0
        if (algorithmConfig == null || overrideMode != appliedOverrideMode) {
            algorithmConfig = JsonUtils.fromJsonOrNull(DrivingPreferences.algorithmConfig, BaseAlgorithmConfig::class.java)
            appliedOverrideMode = overrideMode
        }
        // The overrides run on every call, not only after a parse. The low-speed and default
        // branches replace the stored threshold, minimum-speed and interval values with these
        // fixed numbers. The custom-gravity branch keeps them and sets only gravityY, gravityZ and
        // heading.
        if (DrivingPreferences.isLowSpeedVehicle) {
            algorithmConfig?.brakeThreshold = 6.0
            algorithmConfig?.brakeMinSpeed = 12.0
            algorithmConfig?.brakeIntervalTime = 10
            algorithmConfig?.emergencyThreshold = 16.0
            algorithmConfig?.emergencyMinSpeed = 12.0
            algorithmConfig?.emergencyIntervalTime = 10
            algorithmConfig?.acceleThreshold = 8.0
            algorithmConfig?.acceleMinSpeed = 10.0
            algorithmConfig?.acceleIntervalTime = 10
            algorithmConfig?.sharpTurnThreshold = 0.18
            algorithmConfig?.sharpTurnMinSpeed = 25.0
            algorithmConfig?.sharpTurnIntervalTime = 20
            algorithmConfig?.distractionMinSpeed = 20.0
            algorithmConfig?.distractionIntervalTime = 30
            algorithmConfig?.tripRecordMinSpeed = 10.0
        } else if (DrivingPreferences.isCustomGravity) {
            algorithmConfig?.gravityY = 3
            algorithmConfig?.gravityZ = 3
            algorithmConfig?.heading = 30
        } else {
            algorithmConfig?.brakeThreshold = 7.95
            algorithmConfig?.brakeMinSpeed = 19.9
            algorithmConfig?.brakeIntervalTime = 10
            algorithmConfig?.emergencyThreshold = 16.0
            algorithmConfig?.emergencyMinSpeed = 20.0
            algorithmConfig?.emergencyIntervalTime = 10
            algorithmConfig?.acceleThreshold = 8.5
            algorithmConfig?.acceleMinSpeed = 20.0
            algorithmConfig?.acceleIntervalTime = 10
            algorithmConfig?.sharpTurnThreshold = 0.3
            algorithmConfig?.sharpTurnMinSpeed = 28.0
            algorithmConfig?.sharpTurnIntervalTime = 20
            algorithmConfig?.distractionMinSpeed = 30.0
            algorithmConfig?.distractionIntervalTime = 30
        }
        // 平稳驾驶参数未配置时使用默认值
        algorithmConfig?.let { config ->
            config.smoothDrivingMinSpeed = config.smoothDrivingMinSpeed ?: 32.0
            // Only null fields take a fallback, so a value present in the stored JSON, zero
            // included, is kept.
            config.smoothDrivingMaxSpeed = config.smoothDrivingMaxSpeed ?: 130.0
            config.smoothDrivingDuration = config.smoothDrivingDuration ?: 25
            config.smoothDrivingCityDuration = config.smoothDrivingCityDuration ?: 13
            config.smoothDrivingHighDuration = config.smoothDrivingHighDuration ?: 25
            config.smoothDrivingWindowToleranceMs = config.smoothDrivingWindowToleranceMs ?: 1000
            config.smoothDrivingIntervalTime = config.smoothDrivingIntervalTime ?: 90
            config.smoothDrivingCityToHighSpeedThreshold = config.smoothDrivingCityToHighSpeedThreshold ?: 80.0
            config.smoothDrivingHighToCitySpeedThreshold = config.smoothDrivingHighToCitySpeedThreshold ?: 70.0
            config.smoothDrivingSpeedRangeThreshold = config.smoothDrivingSpeedRangeThreshold ?: 7.0
            config.smoothDrivingStdThreshold = config.smoothDrivingStdThreshold ?: 2.5
            config.smoothDrivingTrendThreshold = config.smoothDrivingTrendThreshold ?: 0.3
            config.smoothDrivingAvgStepThreshold = config.smoothDrivingAvgStepThreshold ?: 0.5
            config.smoothDrivingStepThreshold = config.smoothDrivingStepThreshold ?: 2.5
        }
        return algorithmConfig
    }

    /**
     * 是否为传感器文件名
     */
    fun isSensorFileName(journeyName: String): Boolean {
        // Only the prefix is checked, so any key built by buildSensorFileKey matches, whatever
        // journey id it holds.
        return journeyName.startsWith(FILE_PREFIX)
    }

    /**
     * Stores the journey id as plain text in the journey's meta companion file, replacing any
     * earlier content.
     */
    fun writeSensorUploadMeta(journeyName: String, journeyId: Int?) {
        // A null journey id writes nothing, so any earlier meta value stays. Write failures are
        // reported, not thrown.
        if (journeyId == null) return
        val context = Cactus.instance.context ?: return
        try {
            getSensorMetaFile(context, journeyName).writeText(journeyId.toString())
        } catch (e: Exception) {
            CrashReport.postCatchedException(Exception("writeSensorUploadMeta:${e.message}"))
        }
    }

    /**
     * Null when there is no context, no meta file, or the trimmed text is not an integer.
     */
    fun readSensorUploadMeta(journeyName: String): Int? {
        val context = Cactus.instance.context ?: return null
        val metaFile = getSensorMetaFile(context, journeyName)
        if (!metaFile.exists()) return null
        return metaFile.readText().trim().toIntOrNull()
    }

    /**
     * Without a context nothing is deleted; the result of delete is not checked.
     */
    fun deleteSensorUploadMeta(journeyName: String) {
        val context = Cactus.instance.context
        if (context != null) {
            getSensorMetaFile(context, journeyName).delete()
        }
    }

    /** 获取行程传感器文件，文件不存在或为空时返回null */
    fun getJourneyFile(journeyName: String = getCurrentJourneyKey()): File? {
        // For the active journey, the resolved file is cached in journeyFile; other names are
        // resolved fresh on each call and never cached. A file that does not exist or has zero
        // length yields null.
        val file = if (journeyName == activeJourney) {
            journeyFile ?: Cactus.instance.context?.let { getSensorCsvFile(it, journeyName) }?.also { journeyFile = it }
        } else {
            Cactus.instance.context?.let { getSensorCsvFile(it, journeyName) }
        }
        return if (file != null && file.exists() && file.length() > 0L) file else null
    }

    private fun sanitizeFileKey(journeyKey: String): String {
        // A blank key falls back to the current journey-id key. Every character outside letters,
        // digits, dot, underscore and hyphen becomes an underscore, and the result is lowercased,
        // so "Trip 7/A" becomes "trip_7_a". Different keys can therefore share one file.
        val safeKey = if (journeyKey.isBlank()) buildSensorFileKey() else journeyKey
        return safeKey.replace(Regex("[^A-Za-z0-9._-]"), "_").lowercase(Locale.US)
    }

    /**
     * Files sit directly in the app's files dir; for key driving_sensor_42 the name is
     * driving_sensor_42_sensor.csv.
     */
    fun getSensorCsvFile(context: Context, journeyKey: String): File {
        val safeKey = sanitizeFileKey(journeyKey)
        return File(context.filesDir, "$safeKey$FILE_SUFFIX_CSV")
    }

    /**
     * Same naming as the CSV file but with the meta suffix, for example
     * driving_sensor_42_sensor.meta.
     */
    fun getSensorMetaFile(context: Context, journeyKey: String): File {
        val safeKey = sanitizeFileKey(journeyKey)
        return File(context.filesDir, "$safeKey$FILE_SUFFIX_META")
    }

    /**
     * Header row written once into each new or empty CSV file, 32 column names in all.
     * appendSensorData does not check that a data line has the same number of fields.
     */
    val csvHeaders = listOf(
        "timestamp",
        "typeGyroscopeX",      // 陀螺仪_x
        "typeGyroscopeY",      // 陀螺仪_y
        "typeGyroscopeZ",      // 陀螺仪_z
        "linearAccelerationX",   // 线性加速度_x
        "linearAccelerationY",   // 线性加速度_y
        "linearAccelerationZ",   // 线性加速度_z
        "rotationVectorW",
        "rotationVectorX",
        "rotationVectorY",
        "rotationVectorZ",
        "accelerationX",     // 加速计_x
        "accelerationY",
        "accelerationZ",
        "magneticX",         // 磁场计_x
        "magneticY",         // 磁场计_y
        "magneticZ",         // 磁场计_z
        "direction",          // 车辆方向
        "speed",          // 车速
        "carAzimuth", "carPitch", "carRoll",
        "azimuth", "pitch", "roll", "time", "w",
        "wxy", "ax", "ay", "az", "stable_time"
    )

    /**
     * Cap on sensorLines; recordSensorLine drops the oldest line once it is exceeded.
     */
    const val MAX_BUFFER_SIZE = 600

    fun appendSensorData(data: String) {
        val context = Cactus.instance.context ?: return
        val journeyKey = getCurrentJourneyKey()
        val file = if (journeyFile != null && activeJourney == journeyKey) {
            journeyFile!!
        } else {
            getSensorCsvFile(context, journeyKey).also {
                journeyFile = it
                activeJourney = journeyKey
            }
        }

        try {
            file.parentFile?.mkdirs()
            val needsHeader = !file.exists() || file.length() == 0L
            FileWriter(file, true).use { writer ->
                if (needsHeader) {
                    writer.write(csvHeaders.joinToString(","))
                    writer.write("\n")
                }
                writer.write(data.split("|").joinToString(","))
                writer.write("\n")
            }
            sensorRecordCount++
        } catch (e: Exception) {
            CrashReport.postCatchedException(Exception("appendSensorData:${e.message}"))
        }
    }

    /**
     * Keeps the newest 600 lines in memory and writes every line to the CSV file, whether or not
     * it stays in the buffer.
     */
    fun recordSensorLine(data: String) {
        sensorLines.add(data)
        if (sensorLines.size > MAX_BUFFER_SIZE) {
            sensorLines.removeAt(0) // 自动丢弃最旧数据
        }
        appendSensorData(data) // 实时写入文件
    }

    /**
     * 记录最近10个车速
     */
    fun addRecentSpeed(speed: Float) {
        // A sliding window of the 10 newest speeds: once full, the oldest is dropped before the
        // new one is added.
        if (recentSpeeds.size < 10) {
            recentSpeeds.add(speed)
        } else {
            recentSpeeds.removeFirst()
            recentSpeeds.add(speed)
        }
    }

    /**
     * 最近10个车速中是否有超过10的
     */
    fun isMovingFast(): Boolean {
        // Needs a full window. Then one speed above 10 among the last 10 is enough: nine zeros and
        // one 10.5 give true, while exactly 10 does not count.
        if (recentSpeeds.size < 10) {
            return false
        }
        return recentSpeeds.any { it > 10.0f }
    }

    /**
     * The default key comes from the stored journeyId: 42 gives driving_sensor_42, and an id of 0
     * gives driving_sensor_0.
     */
    fun buildSensorFileKey(journeyKey: Long = DrivingPreferences.journeyId): String {
        return FILE_PREFIX + journeyKey
    }

    fun getCurrentJourneyKey(): String {
        // Priority runs from the active journey, to a positive stored journeyId, to the stored way
        // name, and last to the id-based key even when the id is not positive.
        return when {
            activeJourney.isNotBlank() -> activeJourney
            DrivingPreferences.journeyId > 0L -> buildSensorFileKey()
            DrivingPreferences.journeyWayName.isNotBlank() -> DrivingPreferences.journeyWayName
            else -> buildSensorFileKey()
        }
    }

    /**
     * Drops the memory buffer and count, and points journeyFile at the new name's CSV, or at null
     * without a context. The file itself is neither created nor deleted here. With the default
     * argument the key is the way name, which isSensorFileName accepts only if it starts with the
     * prefix.
     */
    fun switchJourney(journeyName: String = DrivingPreferences.journeyWayName) {
        sensorLines.clear()
        sensorRecordCount = 0
        activeJourney = journeyName
        val context = Cactus.instance.context
        journeyFile = context?.let { getSensorCsvFile(it, journeyName) }
    }

    /**
     * 清除行程传感器缓存，可同时删除文件
     */
    fun clearJourneyFile(deleteFile: Boolean = true, journeyName: String = getCurrentJourneyKey()) {
        // A name counts as active when it matches activeJourney or no journey is active; only then
        // is in-memory state reset.
        val isActive = journeyName == activeJourney || activeJourney.isBlank()
        if (isActive) {
            sensorLines.clear()
        }
        if (deleteFile) {
            val context = Cactus.instance.context
            val file = context?.let { getSensorCsvFile(it, journeyName) }
            // File equality compares paths, so both branches delete the same file when the cached
            // one belongs to this name.
            if (journeyFile == file) {
                journeyFile?.delete()
            } else {
                file?.delete()
            }
            // The meta file goes along with the CSV file, so once deletion succeeds
            // readSensorUploadMeta returns null for this name.
            deleteSensorUploadMeta(journeyName)
        }
        if (isActive) {
            journeyFile = null
            activeJourney = ""
            sensorRecordCount = 0
        }
    }

    /**
     * Only plain files ending in _sensor.csv directly in the files dir, oldest modification first.
     * No context or an unlistable dir gives an empty list.
     */
    fun listSensorFiles(): List<File> {
        val context = Cactus.instance.context ?: return emptyList()
        return context.filesDir?.listFiles { file ->
            file.isFile && file.name.endsWith(FILE_SUFFIX_CSV)
        }?.sortedBy { it.lastModified() } ?: emptyList()
    }
    fun listUploadableFiles(): List<File> {
        // Keeps files whose key starts with the sensor prefix, so CSV files written under way-name
        // keys are left out.
        return listSensorFiles().filter {
            isSensorFileName(getJourneyKeyFromFile(it))
        }
    }


    /**
     * Returns the sanitized key held in the name, which may differ from the key first passed in,
     * for example by being lowercased.
     */
    fun getJourneyKeyFromFile(file: File): String {
        return if (file.name.endsWith(FILE_SUFFIX_CSV)) {
            file.name.removeSuffix(FILE_SUFFIX_CSV)
        } else {
            file.nameWithoutExtension
        }
    }

    /**
     * 将行程数据写入txt文件
     */
    suspend fun writeJourneyOssFile(fromDb: Boolean, fileName: String, callback: (Boolean) -> Unit) {
        // From memory, journeyLines are joined with ", " and written to fileName.txt; an empty
        // result reports false without writing. From the database, the first of the user's
        // journeys with this file name is used. A journey with no trip lines is removed from the
        // database before reporting false.
        if (!fromDb) {
            val content = journeyLines.joinToString()
            if (!TextUtils.isEmpty(content)) {
                FileUtils.writeToFile(content, "$fileName.txt")
                callback(true)
                return
            }
            callback(false)
            return
        }
        val journey = DBJourneyHelper.getJourneys(DrivingPreferences.userId).firstOrNull {
            it.fileName == fileName
        }
        if (journey == null) {
            callback(false)
            return
        }
        val content = journey.trip.joinToString()
        if (!TextUtils.isEmpty(content)) {
            FileUtils.writeToFile(content, journey.fileName + ".txt")
            callback(true)
        } else {
            DBJourneyHelper.remove(journey.id)
            callback(false)
        }
    }

    fun clearData() {
        // Resets trip state first, then step state; uploadCache and the sensor CSV files are not
        // touched.
        LogUtils.debug("did_driving", "\u6e05\u9664\u6570\u636e")
        clearJourneyData()
        clearStepData()
    }

    fun clearJourneyData() {
        // algorithmConfig is set to null further down, so the next getAlgorithmConfig call builds
        // or parses it again. Tiredness voice entries are kept and only their status flags are
        // reset. uploadBean becomes null, so the next uploadJourney starts a new bean.
        startTime = ""
        endTime = ""
        startPoint = ""
        endPoint = ""
        lastSpeedTime = 0L
        drivingDuration = 0L
        isSmoothDriving = false
        accelerations.clear()
        gyroXList.clear()
        gyroYList.clear()
        gyroZList.clear()
        magneticXList.clear()
        magneticYList.clear()
        magneticZList.clear()
        accXList.clear()
        accYList.clear()
        accZList.clear()
        gravityXList.clear()
        gravityYList.clear()
        gravityZList.clear()
        azimuthList.clear()
        pitchList.clear()
        rollList.clear()
        tiredStartTime = 0L
        sensorFlags.clear()
        linearAccXList.clear()
        linearAccYList.clear()
        linearAccZList.clear()
        journeyLines.clear()
        speedList.clear()
        recentSpeeds.clear()
        gnsList.clear()
        dangerousAddresses.clear()
        accumulatedDistance = 0.0
        for (bean in tiredVoice.values) {
            bean.status = false
        }
        timestamps.clear()
        uploadBean = null
        totalDistance = 0.0
        algorithmConfig = null
    }

    fun clearStepData() {
        // Clears step counts and activity history, which keeps isWalkingDetected false until more
        // than 60 new entries arrive.
        stepList.clear()
        sensorStepList.clear()
        locationPoints.clear()
        activityStates.clear()
        motionStates.clear()
        recentActivityTypes.clear()
    }

    /**
     * 计算定位点之间的总距离，单段超过100米不计入
     */
    fun calcDistance(): Double {
        // Recomputes the whole route on each run instead of adding to a running total. It runs
        // only with more than two points and at least 3 s since the last run; otherwise it returns
        // 0.0. Segments over 100 m are skipped, so points 40 m, then 250 m, then 30 m apart give
        // 70 m.
        return try {
            var distance = 0.0
            val currentTime = System.currentTimeMillis()
            if (gnsList.size > 2 && currentTime - lastDistanceCalcTime >= 3000L) {
                lastDistanceCalcTime = currentTime
                for (index in 0 until gnsList.size - 1) {
                    val start = gnsList[index].location
                    val end = gnsList[index + 1].location
                    val segment = AMapUtils.calculateLineDistance(
                        LatLng(start.latitude, start.longitude),
                        LatLng(end.latitude, end.longitude)
                    ).toDouble()
                    if (segment <= 100.0) {
                        distance += segment
                    }
                }
            }
            distance
        } catch (e: Exception) {
            // Errors are reported and logged, and 0.0 is returned.
            CrashReport.postCatchedException(Exception("calcDistance:$e"))
            LogUtils.error("did_driving", "error:$e")
            0.0
        }
    }

    /**
     * 根据行程记录计算距离，只统计第11列大于5的点，单段超过10000米不计入
     */
    fun calcTripDistance(trips: List<String>): Double {
        // Each record is pipe-separated, with latitude first, longitude second and an integer in
        // the eleventh field. Only records with more than 10 fields and that value above 5 become
        // points. A non-numeric field throws a NumberFormatException out of this method.
        val points = mutableListOf<LatLng>()
        for (trip in trips) {
            val parts = trip.split("|")
            if (parts.size > 10) {
                val lat = parts[0]
                val lng = parts[1]
                val value = parts[10].toInt()
                val point = LatLng(lat.toDouble(), lng.toDouble())
                if (value > 5) {
                    points.add(point)
                }
            }
        }
        var distance = 0.0
        // Consecutive kept points are joined, and a gap above 10 km is skipped, so points 3 km and
        // then 12 km apart give 3000 m. Fewer than two points give 0.0.
        for (index in 0 until points.size - 1) {
            val segment = AMapUtils.calculateLineDistance(points[index], points[index + 1])
            if (segment <= 10000.0f) {
                distance += segment.toDouble()
            }
        }
        return distance
    }

    /**
     * Runs only with at least one location point and a started trip, unless isForce is set. The
     * bean is created once per trip with the start details, and later calls refresh the end
     * location, times and distance. Distances keep the larger of the old and new values, so a 0.0
     * from a throttled calcDistance never lowers them. The bean is stored under the current way
     * name, replacing any earlier entry for that name.
     */
    fun uploadJourney(isForce: Boolean = false) {
        // 汇总当前行程数据并写入缓存
        if (gnsList.isEmpty()) return
        if (!isTripStarted && !isForce) return
        val gnsStart = gnsList.first()
        val gnsEnd = gnsList.last()
        // The last location time wins over the last point's time; if formatting yields null, the
        // current time string is used.
        endTime = if (lastLocationTime > 0L) {
            DateUtils2.formatDateTime(lastLocationTime) ?: DateUtils2.getNowDateTimeOrEmpty()
        } else {
            DateUtils2.formatDateTime(gnsEnd.time) ?: DateUtils2.getNowDateTimeOrEmpty()
        }
        // 创建并初始化行程数据
        if (uploadBean == null) {
            uploadBean = UploadBean()
            val startLat = gnsStart.location.latitude
            val startLng = gnsStart.location.longitude
            // The converter's output is used when it has at least two values; otherwise the raw
            // coordinates are kept.
            val startWgs84 = CoordinateConverter.convert(startLat, startLng)
            uploadBean?.let { bean ->
                bean.startTime = startTime
                bean.startingLocation = if (startWgs84.size >= 2) {
                    "${startWgs84[0]},${startWgs84[1]}"
                } else {
                    "${startLat},${startLng}"
                }
                bean.startingPoint = startPoint
                bean.endPoint = endPoint
            }
        }

        val distance = calcDistance()

        uploadBean?.let { bean ->
            bean.detailDaoList = dangerousAddresses
            bean.distance = maxOf(bean.distance ?: 0.0, distance)
            bean.totalDistance = maxOf(bean.totalDistance ?: 0.0, distance)
            val endLat = gnsEnd.location.latitude
            val endLng = gnsEnd.location.longitude
            val endWgs84 = CoordinateConverter.convert(endLat, endLng)
            bean.endLocation = if (endWgs84.size >= 2) {
                "${endWgs84[0]},${endWgs84[1]}"
            } else {
                "${endLat},${endLng}"
            }
            bean.startingPoint = startPoint
            bean.endPoint = endPoint
            // Fills a missing start time with now, for example when startTime was still empty when
            // the bean was created.
            if (TextUtils.isEmpty(bean.startTime)) {
                bean.startTime = DateUtils2.getNowDateTime()
            }
            bean.endTime = endTime
            uploadCache[DrivingPreferences.journeyWayName] = bean
        }
    }

    /** 当前行程名 */
    private var activeJourney = ""
    /**
     * CSV file of the active journey, cached by appendSensorData, getJourneyFile and
     * switchJourney, and reset to null by clearJourneyFile.
     */
    private var journeyFile: File? = null
    /**
     * Count of successful CSV appends since the last switchJourney or active clearJourneyFile.
     */
    private var sensorRecordCount = 0
    /**
     * Newest sensor lines, at most MAX_BUFFER_SIZE, filled by recordSensorLine.
     */
    var sensorLines = ArrayList<String>()
    /**
     * Trip lines written out by writeJourneyOssFile when it is not reading from the database;
     * cleared by clearJourneyData.
     */
    var journeyLines = ArrayList<String>()


    /** 行程起止信息 */
    var startTime = ""
    /**
     * Set by uploadJourney from the last location time; cleared with the other start and end
     * fields by clearJourneyData.
     */
    var endTime = ""
    var startPoint = ""
    var endPoint = ""
    var sensorFileTag = ""
    /**
     * Reset by clearJourneyData; uploadJourney keeps its own totals on the bean.
     */
    var totalDistance = 0.0 // 总距离

    /** 缓存 */
    var stepList: CopyOnWriteArrayList<Int> = CopyOnWriteArrayList() // 步数
    /**
     * Second step-count series, checked by isWalkingDetected alongside stepList.
     */
    var sensorStepList: CopyOnWriteArrayList<Int> = CopyOnWriteArrayList()
    /**
     * Location points in arrival order. uploadJourney reads the first and last, and calcDistance
     * reads each neighbouring pair.
     */
    var gnsList = arrayListOf<GnsBean>() // 定位点
    /**
     * clearJourneyData resets each entry's status to false but keeps the entries.
     */
    var tiredVoice = hashMapOf<Int, VoiceBean>() // 疲劳语音
    /**
     * Handed to the upload bean as its detail list on each uploadJourney call; emptied by
     * clearJourneyData.
     */
    val dangerousAddresses = CopyOnWriteArrayList<DangerousAddress>() // 危险地点

    /** 标志位 */
    var userKey = "default"
    var sensorTag = ""

    var stateFlag = -2
    /**
     * Keeps insertion order; emptied by clearJourneyData.
     */
    var sensorFlags: MutableMap<String, Boolean> = LinkedHashMap()
    /**
     * Current trip's upload summary, created lazily by uploadJourney and set to null by
     * clearJourneyData.
     */
    var uploadBean: UploadBean? = null //驾驶行程
    /**
     * Upload summaries by way name, in insertion order; clearData leaves it as is.
     */
    val uploadCache: MutableMap<String, UploadBean> = LinkedHashMap()
    /**
     * Emptied by clearJourneyData.
     */
    val timestamps: MutableList<Long> = ArrayList()

    /**
     * Prefix of id-based sensor keys; isSensorFileName and listUploadableFiles select files by it.
     */
    const val FILE_PREFIX = "driving_sensor_"
    const val FILE_SUFFIX_META = "_sensor.meta"
    /**
     * Together with the sanitized key, forms the full CSV file name in the files dir.
     */
    const val FILE_SUFFIX_CSV = "_sensor.csv"

    /**
     * Milliseconds in an hour.
     */
    val hourMillis = 3600000
    val shortIntervalSeconds = 20L
    /**
     * Seconds in a day.
     */
    val daySeconds = 86400L

    /**
     * Filled on first use by hasCoreMotion.
     */
    private var sensorManager: SensorManager? = null
    /**
     * Cache behind getAlgorithmConfig; null means the next call builds or parses it again.
     */
    private var algorithmConfig: BaseAlgorithmConfig? = null
    /**
     * Override mode of the cached config: 0 default, 1 low-speed vehicle, 2 custom gravity.
     */
    private var appliedOverrideMode = 0
    /**
     * Reset by clearJourneyData.
     */
    private var accumulatedDistance = 0.0
    /**
     * Time in ms of the last full calcDistance run, used for its 3 s throttle; not reset between
     * trips.
     */
    private var lastDistanceCalcTime = 0L

    /**
     * Hutool Snowflake id generator, created with its default settings.
     */
    val snowflakeGenerator = SnowflakeGenerator()
    var drivingManager: DrivingManager? = null
    var locationOption: AMapLocationClientOption? = null
    var lastLocation: AMapLocation? = null
    var article: Article? = null

    var stopThresholdSeconds = 180
    /** Today's driving time (s) from the server; -1 when the request failed. */
    var totalDriverTime = 0
    var drivingState = 0
    var isInAir = false
    var inAirTime = 0L
    var isSoundPlaying = false
    /** How long (ms) the phone has lain still in the car, by MotionTracker; the stable_time column. */
    var stableTime = 0
    var lastSpeedLevel = -1
    var lastDirection = -1
    var lastActivityType = -1
    var activityConfidence = 0
    var sampleRate = 1
    var tiredHours = 4
    var stepCount = 0
    var brakeCount = 0
    var accelerateCount = 0
    var signalLevel = -100

    var currentSpeed = 0f
    var lastSpeed = -1.0

    var province = ""
    var city = "\u5317\u4eac\u5e02"
    var district = ""

    var isDriving = false
    var isInCar = false
    var isSpeeding = false
    var isTired = false
    var isPhoneUsing = false
    var isCharging = false
    var isLocationStarted = false
    var isSensorStarted = false
    var isServiceRunning = false
    var isScreenOn = false
    var isBluetoothConnected = false
    var bluetoothName = ""
    var isFirstLocation = false
    var isGpsWeak = false
    var isWalking = false
    var isFirstLaunch = true
    var isUploading = false
    var isHighway = false
    var isSmoothDriving = false
    var isAutoStart = false
    var isNightDriving = false
    var isTripStarted = false
    /** Set when the user keeps the off-work mode from the mode tips; cleared when work mode is chosen. */
    var keepOffWorkMode = false
    var isPaused = false

    var journeyStartTime = 0L
    var journeyStopTime = 0L
    var lastAccelerationTime = 0L
    var lastBrakeTime = 0L
    var lastTurnTime = 0L
    var lastSpeedTime = 0L
    var lastStepTime = 0L
    var lastDistractionTime = 0L
    var lastTiredTime = 0L
    var lastVoiceTime = 0L
    var lastUploadTime = 0L
    var lastPhoneTime = 0L
    var lastScreenTime = 0L
    var lastStaticTime = 0L
    var lastMoveTime = 0L
    var tiredStartTime = 0L
    var lastSmoothTime = 0L
    var lastHeartbeatTime = 0L
    var lastSensorTime = 0L
    var lastLocationTime = 0L
    var lastRecordTime = 0L
    var lastSaveTime = 0L
    var lastCheckTime = 0L
    var lastGpsTime = 0L
    var lastNetworkTime = 0L
    var lastStateTime = 0L
    var lastNotifyTime = 0L
    var locationInterval = 1000L
    var lastSpeedingTime = 0L
    var lastOverSpeedTime = 0L
    var lastLowSpeedTime = 0L
    var lastHighSpeedTime = 0L
    var lastStopTime = 0L
    var lastCallTime = 0L
    var lastTripTime = 0L
    var drivingDuration = 0L
    var lastRestTime = 0L
    var lastWakeTime = 0L
    var lastGravityTime = 0L

    var tiredStartDate: Date? = null
    var tiredEndDate: Date? = null
    var startDate: Date? = null
    var endDate: Date? = null

    var startLatitude = 0.0
    var startLongitude = 0.0
    var lastLatitude = 0.0
    var lastLongitude = 0.0
    var currentLatitude = 0.0
    var currentLongitude = 0.0

    var baseAzimuth = -1.0f
    var basePitch = -1.0f
    var baseRoll = -1.0f
    var calibratedAzimuth = -1.0f
    var calibratedPitch = -1.0f
    var calibratedRoll = -1.0f

    /**
     * Speed samples, emptied by clearJourneyData.
     */
    var speedList = CopyOnWriteArrayList<Float>()
    val motionStates = CopyOnWriteArrayList<Int>()
    var activityStates = CopyOnWriteArrayList<Int>()
    /**
     * Emptied by clearStepData along with the other activity lists.
     */
    val recentActivityTypes = LinkedList<Int>()

    var accelerations: MutableList<Float> = ArrayList()
    /**
     * Not cleared by clearJourneyData or clearStepData.
     */
    var tripLogs = ArrayList<String>()
    var locationPoints = LinkedList<LatLng>()
    /**
     * Capped at 10 entries by addRecentSpeed and read by isMovingFast; emptied by
     * clearJourneyData.
     */
    var recentSpeeds = LinkedList<Float>()
    /**
     * brakeRecords, accelerateRecords and turnRecords are not cleared by either clear method.
     */
    var brakeRecords = LinkedList<String>()
    var accelerateRecords = LinkedList<String>()
    var turnRecords = LinkedList<String>()
    var accXList = LinkedList<Float>()
    var accYList = LinkedList<Float>()
    var accZList = LinkedList<Float>()
    var gyroXList = LinkedList<Double>()
    var gyroYList = LinkedList<Double>()
    var gyroZList = LinkedList<Double>()
    var magneticXList = LinkedList<Double>()
    var magneticYList = LinkedList<Double>()
    var magneticZList = LinkedList<Double>()
    var azimuthList = LinkedList<Float>()
    var pitchList = LinkedList<Float>()
    var rollList = LinkedList<Float>()
    var linearAccXList = LinkedList<Float>()
    var linearAccYList = LinkedList<Float>()
    var linearAccZList = LinkedList<Float>()
    /**
     * Not cleared by either clear method.
     */
    var sensorRecords: MutableList<String> = ArrayList()
    /**
     * The three gravity lists are emptied by clearJourneyData.
     */
    var gravityXList: MutableList<Float> = ArrayList()
    var gravityYList: MutableList<Float> = ArrayList()
    var gravityZList: MutableList<Float> = ArrayList()

    /** 传感器数值 */
    var gyroscopeX = 0f
    var gyroscopeY = 0f
    var gyroscopeZ = 0f
    var linearAccelerationX = 0f
    var linearAccelerationY = 0f
    var linearAccelerationZ = 0f
    var rotationVectorW = 0f
    var rotationVectorX = 0f
    var rotationVectorY = 0f
    var rotationVectorZ = 0f
    var accelerationX = 0f
    var accelerationY = 0f
    var accelerationZ = 0f
    var magneticX = 0f
    var magneticY = 0f
    var magneticZ = 0f
    var carAzimuth = 0f
    var carPitch = 0f
    var carRoll = 0f
    var azimuth = 0f
    var pitch = 0f
    var roll = 0f
    var gravityX = 0f
    var gravityY = 0f
    var gravityZ = 0f
    /**
     * The last* fields hold earlier readings; nothing in this object writes them.
     */
    var lastGyroscopeX = 0f
    var lastGyroscopeY = 0f
    var lastGyroscopeZ = 0f
    var lastLinearAccelerationX = 0f
    var lastLinearAccelerationY = 0f
    var lastLinearAccelerationZ = 0f
    var lastRotationVectorW = 0f
    var lastRotationVectorX = 0f
    var lastRotationVectorY = 0f
    var lastRotationVectorZ = 0f
    var lastAccelerationX = 0f
    var lastAccelerationY = 0f
    var lastAccelerationZ = 0f
    var lastMagneticX = 0f
    var lastMagneticY = 0f
    var lastMagneticZ = 0f
    var lastCarAzimuth = 0f
    var lastCarPitch = 0f
    var lastCarRoll = 0f
    var lastAzimuth = 0f
    var lastPitch = 0f
    var lastRoll = 0f
    var lastGravityX = 0f
    var lastGravityY = 0f
    var lastGravityZ = 0f
    var gForce = 0f
    var lastGForce = 0f

    /** Numbers for the names of uploaded files (the sgc forms): each next() is new, increasing. */
    val idGenerator: Iterator<Long> = generateSequence(System.currentTimeMillis()) { it + 1 }.iterator()

    // State the main screen and its home tabs read and set.

    /** Passenger mode: no trip is recorded while it lasts; kept across launches. */
    var passengerMode: Boolean
        get() = DrivingPreferences.isPassenger
        set(value) = DrivingPreferences.setIsPassenger(value)

    /** A passenger period is running in the home screen's passenger view. */
    var passengerActive = false

    /** The running passenger period was given a length and ends by itself. */
    var isTimedPassenger = false

    /** The length of the passenger period, in seconds. */
    var durationSeconds = 0

    /** The app went to the background while a passenger period ran. */
    var lastBackGroundStatus = false

    /** The weather was asked for on the last return to the foreground. */
    var weatherRequested = false

    /** The main screen's core (push routing, network receiver) has started in this process. */
    var isMainCoreStarted = false

    /** When the main screen first started in this process (ms); 0 before. */
    var mainStartTime = 0L

    /** When trips were last synced with the server (ms); 0 before. */
    var lastSyncTime = 0L

    /** When the home tab's data last arrived (ms); 0 before. */
    var centerDataTime = 0L
    /**
     * Stores the given time as is; it does not read the clock.
     */
    fun saveCenterDataTime(time: Long) { centerDataTime = time }

    /** When the signed-in user's info last arrived from the server (ms); 0 before. */
    var lastLoginTime = 0L
    fun setLoginTime(time: Long) { lastLoginTime = time }

    /** A switch of the work/off-work mode is being applied. */
    var isModeSwitching = false

    /** When trips were ended by hand (ms). */
    val endDrivingTimes: MutableList<Long> = ArrayList()

    /** Trips are detected by themselves: the isAutomatic setting is not 2 (by hand); 0 in the working hours, 1 always. */
    fun isAutomaticRecording(): Boolean = DrivingPreferences.automatic != 2
}
