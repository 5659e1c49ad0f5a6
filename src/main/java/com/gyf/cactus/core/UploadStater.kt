/*
 * Turns sensor and location data into pipe-delimited text records and queues them for database
 * storage. getFeatureString reads the journey state, journey id and feature values from
 * MainManager and passes them to buildFeatureString, which formats each one and then resets the
 * journey state. collect forwards to accumulate, which updates speed flags on MainManager and
 * builds one record line from the newest GnsBean. accumulate adds that line to
 * MainManager.journeyRecords and to a private pending list, then hands batches to DBJourneyHelper
 * on MainManager.ioScope. After each line is recorded, accumulate clears MainManager's counters
 * and buffers.
 */
package com.gyf.cactus.core

import cn.hutool.core.date.DateTime
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.gyf.cactus.core.bean.GnsBean
import com.gyf.cactus.core.bean.LocalBasic
import com.gyf.cactus.core.manager.MainManager
import com.velviren.stepcounter.db.DBJourneyHelper
import com.velviren.stepcounter.utils.CoordinateConverter
import config.PreferenceStore
import kotlinx.coroutines.launch

object UploadStater {
    /**
     * Lines not yet written to the database. The object is a singleton, so lines queued while no
     * location was given stay here until a later call that has a location flushes them.
     */
    private val pendingRecords: MutableList<String> = mutableListOf()

    /**
     * 旅途状态,大数据相关信息以及特征工程数据组装
     */
    fun buildFeatureString(
        accelVx: Float,
        accelVy: Float,
        accelVz: Float,
        ruVx: Float,
        ruVy: Float,
        ruVz: Float,
        rgV: Float,
        gvV: Float,
        avV: Float,
        p0: Float,
        p1: Float,
        p2: Float,
        p3: Float,
        p4: Float,
        p5: Float,
        p6: Float,
        p7: Float,
        p8: Float,
        pV: Float,
        p9: Float,
        p10: Float,
        p11: Float,
        p12: Float,
        p13: Float,
        p14: Float,
        p15: Float,
        p16: Float,
        p17: Float,
        p18: Float,
        p19: Float,
        dp0: Float,
        dp1: Float,
        dp2: Float,
        dp3: Float,
        dp4: Float,
        dp5: Float,
        dp6: Float,
        dp7: Float,
        dp8: Float,
        dp9: Float,
        dp10: Float,
        dp11: Float,
        dp12: Float,
        dp13: Float,
        dp14: Float,
        dp15: Float,
    ): String {
        // State and id are read before the reset below, so this call still reports their current
        // values. The result has 48 fields in this order: state, id, nine motion values, p0–p8,
        // pV, p9–p19, then dp0–dp15.
        val state = MainManager.journeyState
        val journeyId = MainManager.journeyId
        // "%.6f" formats with the default locale, so the decimal separator follows it. For
        // example, state 1 becomes "1.000000".
        val stateF = "%.6f".format(state.toFloat())
        val accelAngleVx = "%.6f".format(accelVx)
        val accelAngleVy = "%.6f".format(accelVy)
        val accelAngleVz = "%.6f".format(accelVz)
        val ruVxs = "%.6f".format(ruVx)
        val ruVys = "%.6f".format(ruVy)
        val ruVzs = "%.6f".format(ruVz)
        val rgVs = "%.6f".format(rgV)
        val gvvs = "%.6f".format(gvV)
        val avvs = "%.6f".format(avV)
        val p0s = "%.6f".format(p0)
        val p1s = "%.6f".format(p1)
        val p2s = "%.6f".format(p2)
        val p3s = "%.6f".format(p3)
        val p4s = "%.6f".format(p4)
        val p5s = "%.6f".format(p5)
        val p6s = "%.6f".format(p6)
        val p7s = "%.6f".format(p7)
        val p8s = "%.6f".format(p8)
        val pVs = "%.6f".format(pV)
        val p9s = "%.6f".format(p9)
        val p10s = "%.6f".format(p10)
        val p11s = "%.6f".format(p11)
        val p12s = "%.6f".format(p12)
        val p13s = "%.6f".format(p13)
        val p14s = "%.6f".format(p14)
        val p15s = "%.6f".format(p15)
        val p16s = "%.6f".format(p16)
        val p17s = "%.6f".format(p17)
        val p18s = "%.6f".format(p18)
        val p19s = "%.6f".format(p19)
        val dp0s = "%.6f".format(dp0)
        val dp1s = "%.6f".format(dp1)
        val dp2s = "%.6f".format(dp2)
        val dp3s = "%.6f".format(dp3)
        val dp4s = "%.6f".format(dp4)
        val dp5s = "%.6f".format(dp5)
        val dp6s = "%.6f".format(dp6)
        val dp7s = "%.6f".format(dp7)
        val dp8s = "%.6f".format(dp8)
        val dp9s = "%.6f".format(dp9)
        val dp10s = "%.6f".format(dp10)
        val dp11s = "%.6f".format(dp11)
        val dp12s = "%.6f".format(dp12)
        val dp13s = "%.6f".format(dp13)
        val dp14s = "%.6f".format(dp14)
        val dp15s = "%.6f".format(dp15)

        // Fields are joined with '|' and there is no trailing separator, e.g.
        // "1.000000|42|0.120000|...".
        val tail = "$stateF|$journeyId".plus("|$accelAngleVx|$accelAngleVy|$accelAngleVz|$ruVxs|$ruVys|$ruVzs|$rgVs|$gvvs|$avvs"
            .plus("|$p0s|$p1s|$p2s|$p3s|$p4s|$p5s|$p6s|$p7s|$p8s|$pVs|$p9s"))
            .plus("|$p10s|$p11s|$p12s|$p13s|$p14s|$p15s|$p16s|$p17s|$p18s|$p19s")
            .plus("|$dp0s|$dp1s|$dp2s|$dp3s|$dp4s|$dp5s|$dp6s|$dp7s|$dp8s")
            .plus("|$dp9s|$dp10s|$dp11s|$dp12s|$dp13s|$dp14s|$dp15s")
        // -2 marks a state that has already been reported. A state other than -2 goes into exactly
        // one feature string. Later calls report "-2.000000|0" until something else sets the state
        // and id again.
        if (state != -2) {
            MainManager.journeyState = -2
            MainManager.journeyId = 0
        }
        return tail
    }

    /**
     * 旅途状态,大数据相关信息以及特征工程数据组装
     */
    fun getFeatureString(): String {
        // Every argument is read from MainManager at call time, so the string reflects whatever
        // the sensor code last stored there.
        return buildFeatureString(
            MainManager.accelVx,
            MainManager.accelVy,
            MainManager.accelVz,
            MainManager.ruVx,
            MainManager.ruVy,
            MainManager.ruVz,
            MainManager.rgV,
            MainManager.gvV,
            MainManager.avV,
            MainManager.p0,
            MainManager.p1,
            MainManager.p2,
            MainManager.p3,
            MainManager.p4,
            MainManager.p5,
            MainManager.p6,
            MainManager.p7,
            MainManager.p8,
            MainManager.pV,
            MainManager.p9,
            MainManager.p10,
            MainManager.p11,
            MainManager.p12,
            MainManager.p13,
            MainManager.p14,
            MainManager.p15,
            MainManager.p16,
            MainManager.p17,
            MainManager.p18,
            MainManager.p19,
            MainManager.dp0,
            MainManager.dp1,
            MainManager.dp2,
            MainManager.dp3,
            MainManager.dp4,
            MainManager.dp5,
            MainManager.dp6,
            MainManager.dp7,
            MainManager.dp8,
            MainManager.dp9,
            MainManager.dp10,
            MainManager.dp11,
            MainManager.dp12,
            MainManager.dp13,
            MainManager.dp14,
            MainManager.dp15
        )
    }

    /**
     * 积攒数据，积攒满5条且有定位数据时写入数据库
     * @param gnsBeans 传感器数据
     * @param location 定位数据
     */
    fun accumulate(
        gnsBeans: MutableList<GnsBean>,
        location: AMapLocation?,
        basic: LocalBasic?,
        option: AMapLocationClientOption?,
        list: ArrayList<Float>?,
        highSpeedTransfer: Boolean,
        peopleFlow: String
    ) {
        // At least four samples are needed, even though only the last three are read below. With
        // three or fewer, nothing is recorded and MainManager's buffers are left as they are.
        if (gnsBeans.size <= 3) {
            return
        }
        val gnsBeanLast = gnsBeans[gnsBeans.size - 1]
        val gnsBeanLast2 = gnsBeans[gnsBeans.size - 2]
        val gnsBeanLast3 = gnsBeans[gnsBeans.size - 3]
        // Speed is multiplied by 3.6 to turn m/s into km/h. For example, 2.5 m/s gives 9 km/h,
        // which is ≤ 10, so the low-speed start is set to that sample's time if it is still 0. The
        // start is cleared only when all three latest samples are above 20 km/h. Speeds between 10
        // and 20 leave it unchanged.
        if (gnsBeanLast.location.speed * 3.6f <= 10) {
            if (MainManager.lowSpeedStartTime == 0L) {
                MainManager.lowSpeedStartTime = gnsBeanLast.time
            }
        } else if (gnsBeanLast.location.speed * 3.6f > 20 && gnsBeanLast2.location.speed * 3.6f > 20 && gnsBeanLast3.location.speed * 3.6f > 20) {
            MainManager.lowSpeedStartTime = 0
        }
        // The flag is set only when all three latest samples exceed the limit in basic. Its
        // timestamp is refreshed on every such call, and nothing here clears the flag. When basic
        // is null, this check is skipped.
        if (basic != null){
            if (gnsBeanLast.location.speed * 3.6f > basic.aircraftHighSpeedRailSpeedLimit.toFloat()
                && gnsBeanLast2.location.speed * 3.6f > basic.aircraftHighSpeedRailSpeedLimit.toFloat()
                && gnsBeanLast3.location.speed * 3.6f > basic.aircraftHighSpeedRailSpeedLimit.toFloat()) {
                MainManager.highSpeedRailTime = DateTime.now().time
                MainManager.highSpeedRail = true
            }
        }
        // This works like the check above, but with a fixed 60 km/h threshold, and it runs only
        // while PreferenceStore.speedCheckEnabled is true.
        if (PreferenceStore.speedCheckEnabled &&  gnsBeanLast.location.speed * 3.6f > 60
            && gnsBeanLast2.location.speed * 3.6f > 60
            && gnsBeanLast3.location.speed * 3.6f > 60) {
            MainManager.speedOver60Time = DateTime.now().time
            MainManager.speedOver60 = true
        }

        val lat = gnsBeanLast.location.latitude
        val lng = gnsBeanLast.location.longitude
        val kmSpeed = gnsBeanLast.location.speed * 3.6f
        val angle = gnsBeanLast.location.bearing
        val hei = gnsBeanLast.location.altitude
        val mde = gnsBeanLast.heading
        val locationType = gnsBeanLast.location.locationType
        // 精度
        val accuracy = gnsBeanLast.location.accuracy.toInt()
        val conScenario = gnsBeanLast.location.conScenario
        // The converted pair is used as latitude then longitude only if it has at least two
        // entries. Otherwise the raw coordinates are formatted instead.
        val wgs84 = CoordinateConverter.convert(lat, lng)
        val latStr = if (wgs84.size >= 2) "%.6f".format(wgs84[0]) else "%.6f".format(lat)
        val lngStr = if (wgs84.size >= 2) "%.6f".format(wgs84[1]) else "%.6f".format(lng)
        // The record is stamped with the current wall-clock time, not the sample's own time.
        val tStr = DateTime.now().time
        val speedStr = "%.6f".format(kmSpeed)
        val angleStr = "%.6f".format(angle)
        val heightStr = "%.6f".format(hei)
        // Each of these takes the newest value in its list, or a zero string when the list is
        // empty.
        val dzox = if (MainManager.recentXValues.isNotEmpty()) "%.6f".format(MainManager.recentXValues.last()) else "0.000000"
        val dozy = if (MainManager.recentYValues.isNotEmpty()) "%.6f".format(MainManager.recentYValues.last()) else "0.000000"
        val dozz = if (MainManager.recentZValues.isNotEmpty()) "%.6f".format(MainManager.recentZValues.last()) else "0.000000"
        val axs = gnsBeanLast.accelerometerXs
        val axss = if (axs.isNotEmpty()) "%.6f".format(axs.last()) else "0.000000"
        val ays = gnsBeanLast.accelerometerYs
        val ayss = if (ays.isNotEmpty()) "%.6f".format(ays.last()) else "0.000000"
        val azs = gnsBeanLast.accelerometerZs
        val azss = if (azs.isNotEmpty()) "%.6f".format(azs.last()) else "0.000000"
        val dataMaxW = gnsBeanLast.calcDataMaxWs
        val dataMaxAT = gnsBeanLast.calcDataMaxAs
        val dataMaxWxy = gnsBeanLast.calcDataMaxWxys
        val dataWStr = if (dataMaxW.isNotEmpty()) "%.6f".format(dataMaxW.last()) else "0.000000"
        val dataATStr = if (dataMaxAT.isNotEmpty()) "%.6f".format(dataMaxAT.last()) else "0.000000"
        val dataWxyStr = if (dataMaxWxy.isNotEmpty()) "%.6f".format(dataMaxWxy.last()) else "0.000000"
        // When location is null, string templates turn these values into the text "null" in the
        // record.
        val accuracyS = location?.gpsAccuracyStatus.toString()
        val satellites = location?.satellites
        val mode = PreferenceStore.mode
        // This check comes after the speed flags are updated. A sample with zero latitude or
        // longitude still changes those flags, but it produces no line and skips the buffer
        // clearing below.
        if (lat == 0.0 || lng == 0.0) {
            return
        }
        // Appending "" turns the value into its string form for the template.
        val locationV5 = MainManager.locationV5 + ""
        val flightStatus = MainManager.flightStatus + ""
        // The template builds 25 '|'-separated fields, and its order fixes the layout of each
        // stored line.
        val line = "$latStr|$lngStr|$tStr|$speedStr|$angleStr|$heightStr|$axss|$ayss|$azss|$accuracyS|" +
                "$satellites|$mde|$dzox|$dozy|$dozz|" +
                "$dataWStr|$dataATStr|$dataWxyStr|$mode|$locationType|$accuracy|$conScenario|$flightStatus|$locationV5|$peopleFlow"
        MainManager.journeyRecords.add(line)
        pendingRecords.add(line)
        // The pending list is copied and cleared before launching, so the coroutine owns its batch
        // and new lines start a fresh one. Lines keep piling up while location is null. For
        // example, six lines queued without a location are all written together by the next call
        // that has one.
        if (location != null && pendingRecords.size >= 5) {
            val batch = ArrayList(pendingRecords)
            pendingRecords.clear()
            MainManager.ioScope.launch {
                DBJourneyHelper.insertRecords(batch, location)
            }
        }
        // The counters and buffers are reset after every recorded line, whether or not a batch was
        // flushed.
        MainManager.resetCounters()
        MainManager.sampleBuffer.clear()
        MainManager.statBuffer.clear()
        MainManager.eventBuffer.clear()
    }
    /**
     * Entry point with defaults. A null basic skips the high-speed-rail check, and peopleFlow "-1"
     * becomes the last field of the line.
     */
    fun collect(
        gnsBeans: MutableList<GnsBean>,
        location: AMapLocation?,
        option: AMapLocationClientOption?,
        basic: LocalBasic? = null,
        list: ArrayList<Float>? = null,
        highSpeedTransfer: Boolean = false,
        peopleFlow: String = "-1"
    ) {
        accumulate(gnsBeans, location, basic, option, list, highSpeedTransfer, peopleFlow)
    }
}
