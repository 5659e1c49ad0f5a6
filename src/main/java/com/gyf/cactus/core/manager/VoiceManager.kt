/*
 * Decides which driving voice prompts to request and play each time playVoice is called with
 * recent GnsBean readings. playVoice runs a fixed sequence of checks. Each check tests
 * DrivingConfig flags, isStableSpeed, and its own 60-second gap or clock window. It then asks
 * StepRequest for an audio path by key and hands a non-empty path to MediaStater. All requests
 * share DrivingCache's last-broadcast time, so at most one starts per five minutes, and earlier
 * checks in the sequence win. One-off prompts are marked with played flags, and repeating ones
 * with pending flags that are cleared when consumed. The update methods copy stored server JSON
 * settings into DrivingConfig.
 */
package com.gyf.cactus.core.manager

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import cn.hutool.core.date.DateTime

import com.gyf.cactus.core.bean.GnsBean
import com.gyf.cactus.core.bean.LocalBasic
import com.gyf.cactus.core.bean.ServerVoiceBean
import com.gyf.cactus.core.net.StepRequest

import app.base.common.collection.ListUtils
import app.library.core.util.TimeUtils
import app.library.core.util.LogUtils
import app.driving.module.data.MediaStater
import app.driving.module.data.cache.DrivingCache
import app.driving.module.data.config.DrivingConfig

import java.util.Collections

object VoiceManager {
    /**
     * Millisecond timestamps of each check's last firing. Starting at 0 lets the first 60000 ms
     * gap test pass at once. They live in this object for the life of the process and are shared
     * by every caller.
     */
    private var lastConditionTime: Long = 0
    private var lastOverSpeedTime: Long = 0
    private var lastHighSpeedTime: Long = 0
    private var pendingTrigger1 = false
    private var pendingTrigger2 = false
    private var pendingTrigger3 = false
    private var lastTrigger1Time: Long = 0
    private var lastTrigger2Time: Long = 0
    private var lastTrigger3Time: Long = 0

    /**
     * Fixed keys that select which prompt StepRequest fetches. getKeyStart and getKeyStartDriving
     * return the same key.
     */
    fun getKeyTrigger1(): String = "YY_001003"
    fun getKeyTrigger2(): String = "YY_001006"
    fun getKeyTrigger3(): String = "YY_001005"
    fun getKeyTrigger6(): String = "YY_001016"
    fun getKeyTrigger7(): String = "YY_001015"
    fun getKeyTrigger8(): String = "YY_00100"
    fun getKeyTrigger9(): String = "YY_001014"
    fun getKeyTrigger10(): String = "YY_001013"
    fun getKeyTrigger11(): String = "YY_001012"
    fun getKeyTrigger12(): String = "YY_001001"
    fun getKeyTrigger13(): String = "YY_001022"
    fun getKeyTrigger14(): String = "YY_001011"
    fun getKeyTrigger15(): String = "YY_001021"
    fun getKeyTrigger16(): String = "YY_001010"
    fun getKeyTrigger17(): String = "YY_001020"
    fun getKeyStart(): String = "YY_001009"
    fun getKeyStartDriving(): String = "YY_001009"
    fun getKeyStop(): String = "YY_001018"
    fun getKeyWarmup(): String = "YY_001017"
    fun getKeyOverSpeed(): String = "YY_001002"

    /**
     * Callers arm triggers 1 to 3 by passing true. Each matching check sets its flag back to false
     * when it fires.
     */
    fun getPendingTrigger1(): Boolean = pendingTrigger1
    fun getPendingTrigger2(): Boolean = pendingTrigger2
    fun getPendingTrigger3(): Boolean = pendingTrigger3

    fun setPendingTrigger1(pending: Boolean) { pendingTrigger1 = pending }
    fun setPendingTrigger2(pending: Boolean) { pendingTrigger2 = pending }
    fun setPendingTrigger3(pending: Boolean) { pendingTrigger3 = pending }

    private fun overSpeed(
        mediaStater: MediaStater?,
        request: StepRequest,
        basic: LocalBasic?,
        gnsBean: List<GnsBean>
    ) {
        // Requires the over-speed pending flag, readings that pass isStableSpeed, and at least
        // 60000 ms since the last over-speed prompt.
        if (DrivingConfig.isVoiceEnabled()
            && isStableSpeed(gnsBean)
            && DateTime.now().time - lastOverSpeedTime >= 60000L
            && DrivingConfig.isOverSpeedPending()
        ) {
            // Applies the shared five-minute throttle inline and claims it before the asynchronous
            // request, so later checks in the same playVoice pass are blocked.
            if (DateTime.now().time - DrivingCache.getLastBroadcastTime() >= 300000L) {
                DrivingCache.setLastBroadcastTime(DateTime.now().time)
                request.requestOverSpeed { path ->
                    if (!TextUtils.isEmpty(path)) {
                        // The pending flag and the 60-second stamp change only once a non-empty
                        // path arrives. Unlike requestBroadCast, an empty path leaves the shared
                        // broadcast time claimed.
                        DrivingConfig.setOverSpeedPending(false)
                        lastOverSpeedTime = DateTime.now().time
                        mediaStater?.play(path)
                    }
                }
            }
        }
    }

    fun checkWarmupTrigger(
        mediaStater: MediaStater?,
        stepRequest: StepRequest,
        gnsBean: List<GnsBean>
    ) {
        // Plays at most once while the warmup played flag stays true. The flag is set before the
        // request, so a throttled or empty request is not retried. playVoice does not call this.
        if (DrivingConfig.isVoiceEnabled() && !DrivingConfig.isWarmupPlayed() && isStableSpeed(gnsBean)) {
            DrivingConfig.setWarmupPlayed(true)
            requestBroadCast(getKeyWarmup(), stepRequest, mediaStater)
        }
    }

    fun checkStartTrigger(
        mediaStater: MediaStater?,
        stepRequest: StepRequest,
        gnsBean: List<GnsBean>
    ) {
        // Same once-only pattern as the warmup check, using the start key; playVoice does not call
        // this either.
        if (DrivingConfig.isVoiceEnabled() && !DrivingConfig.isStartPlayed() && isStableSpeed(gnsBean)) {
            DrivingConfig.setStartPlayed(true)
            requestBroadCast(getKeyStart(), stepRequest, mediaStater)
        }
    }

    private fun checkCountTrigger(
        mediaStater: MediaStater?,
        request: StepRequest,
        basic: LocalBasic?,
        gnsBean: List<GnsBean>
    ) {
        if (DrivingConfig.isVoiceEnabled() && DrivingConfig.isCountPending() && isStableSpeed(gnsBean)) {
            // Fires when the count is 0 or a multiple of 20: counts 0, 20 and 40 pass, while 25
            // does not. The pending flag is cleared even if requestBroadCast is then throttled.
            if (DrivingConfig.getTriggerCount() == 0 || DrivingConfig.getTriggerCount() % 20 == 0) {
                DrivingConfig.setCountPending(false)
                requestBroadCast(getKeyTrigger12(), request, mediaStater)
            }
        }
    }

    // Broadcasts are throttled to at most one every five minutes
    private fun requestBroadCast(key: String, request: StepRequest?, mediaStater: MediaStater?) {
        // The timestamp is written before the asynchronous request starts. Example: a last
        // broadcast at 600000 ms and now at 899999 ms gives 299999, under 300000, so nothing is
        // requested. An empty path resets the time to 0 so the next call passes at once.
        if (DateTime.now().time - DrivingCache.getLastBroadcastTime() >= 300000L) {
            DrivingCache.setLastBroadcastTime(DateTime.now().time)
            request?.requestBroadcastVoice(key) { path ->
                if (!TextUtils.isEmpty(path)) {
                    mediaStater?.play(path)
                } else {
                    DrivingCache.setLastBroadcastTime(0)
                }
            }
        }
    }

    private fun checkMinMaxSpeedTrigger(
        mediaStater: MediaStater?,
        request: StepRequest,
        gnsBean: List<GnsBean>
    ) {
        val speedList = DrivingCache.getSpeedList()
        if (DrivingConfig.isVoiceEnabled() && !speedList.isEmpty()) {
            // The emptiness test above matters because Collections.min and max throw on an empty
            // collection.
            val min = Collections.min(speedList)
            val max = Collections.max(speedList)
            // Fires only when the cached speeds span from 0 or below up to 70 or more: [0, 35, 72]
            // qualifies, while [5, 80] fails on min. The flag and stamp are set before
            // requestBroadCast, so they are consumed even when the throttle suppresses the
            // request.
            if (min <= 0.0f) {
                if (max >= 70.0f && DateTime.now().time - lastHighSpeedTime >= 60000L && DrivingConfig.isSpeedChangePending()
                    && isStableSpeed(gnsBean)
                ) {
                    DrivingConfig.setSpeedChangePending(false)
                    lastHighSpeedTime = DateTime.now().time
                    requestBroadCast(getKeyOverSpeed(), request, mediaStater)
                }
            }
        }
    }

    private fun checkDurationTrigger(
        mediaStater: MediaStater?,
        request: StepRequest,
        basic: LocalBasic?,
        gnsBean: List<GnsBean>
    ) {
        // Uses the duration pending flag plus its own 60000 ms gap on lastConditionTime. Both are
        // updated before requestBroadCast, so a throttled request still consumes them.
        if (DrivingConfig.isVoiceEnabled()
            && gnsBean.size > 3
            && isStableSpeed(gnsBean)
            && DateTime.now().time - lastConditionTime >= 60000L
        ) {
            if (DrivingConfig.isDurationPending()) {
                DrivingConfig.setDurationPending(false)
                lastConditionTime = DateTime.now().time
                requestBroadCast(getKeyTrigger8(), request, mediaStater)
            }
        }
    }

    private fun checkNoonTrigger(
        mediaStater: MediaStater?,
        request: StepRequest,
        gnsBean: List<GnsBean>
    ) {
        val now = DateTime.now()
        // Stays silent while the noon played flag is true; inside the 12:00 to 14:00 window it
        // waits for a stable reading before marking the flag.
        if (TimeUtils.isInTimeRange(now.time, 12, 0, 14, 0)) {
            if (!DrivingConfig.isNoonPlayed()) {
                if (DrivingConfig.isVoiceEnabled() && isStableSpeed(gnsBean)) {
                    DrivingConfig.setNoonPlayed(true)
                    requestBroadCast(getKeyTrigger15(), request, mediaStater)
                }
            }
        }
    }

    private fun checkNightTrigger(
        mediaStater: MediaStater?,
        request: StepRequest,
        gnsBean: List<GnsBean>
    ) {
        val now = DateTime.now()
        // Night is tested as two windows, 22:00 to 23:59 and 00:00 to 05:00, and either one is
        // enough.
        if (TimeUtils.isInTimeRange(now.time, 22, 0, 23, 59) ||
            TimeUtils.isInTimeRange(now.time, 0, 0, 5, 0)
        ) {
            if (!DrivingConfig.isNightPlayed() && DrivingConfig.isVoiceEnabled() && isStableSpeed(gnsBean)) {
                DrivingConfig.setNightPlayed(true)
                requestBroadCast(getKeyTrigger13(), request, mediaStater)
            }
        }
    }

    private fun checkPendingTrigger1(
        mediaStater: MediaStater?,
        request: StepRequest,
        gnsBean: List<GnsBean>
    ) {
        // Triggers 1 to 3 share one pattern: an armed flag, a stable reading, and 60000 ms since
        // that trigger's own last firing. Flag and stamp are reset before requestBroadCast.
        if (DrivingConfig.isVoiceEnabled() && getPendingTrigger1() && isStableSpeed(gnsBean)
            && DateTime.now().time - lastTrigger1Time >= 60000L
        ) {
            setPendingTrigger1(false)
            lastTrigger1Time = DateTime.now().time
            requestBroadCast(getKeyTrigger1(), request, mediaStater)
        }
    }

    private fun checkPendingTrigger2(
        mediaStater: MediaStater?,
        request: StepRequest,
        gnsBean: List<GnsBean>
    ) {
        if (DrivingConfig.isVoiceEnabled() && getPendingTrigger2() && isStableSpeed(gnsBean)
            && DateTime.now().time - lastTrigger2Time >= 60000L
        ) {
            setPendingTrigger2(false)
            lastTrigger2Time = DateTime.now().time
            requestBroadCast(getKeyTrigger2(), request, mediaStater)
        }
    }

    private fun checkPendingTrigger3(
        mediaStater: MediaStater?,
        request: StepRequest,
        gnsBean: List<GnsBean>
    ) {
        if (DrivingConfig.isVoiceEnabled() && getPendingTrigger3() && isStableSpeed(gnsBean)
            && DateTime.now().time - lastTrigger3Time >= 60000L
        ) {
            setPendingTrigger3(false)
            lastTrigger3Time = DateTime.now().time
            requestBroadCast(getKeyTrigger3(), request, mediaStater)
        }
    }

    fun updateTrigger2Config() {
        val jsonData = loadBroadcastData()
        jsonData?.let { map ->
            for ((type, data) in map) {
                // Copies the entry stored under trigger 2's key into DrivingConfig, defaulting
                // conditionsCount to 0 and frequency to 5 when broadcastConfigVo is null. With no
                // stored data or no matching key, nothing changes.
                if (type == getKeyTrigger2()) {
                    DrivingConfig.setTrigger2ConditionsCount(data.broadcastConfigVo?.conditionsCount ?: 0)
                    DrivingConfig.setTrigger2Frequency(data.broadcastConfigVo?.frequency ?: 5)
                }
            }
        }
    }

    fun updateTrigger3Config() {
        val jsonData = loadBroadcastData()
        jsonData?.let { map ->
            for ((type, data) in map) {
                // Same as updateTrigger2Config, but for trigger 3's key.
                if (type == getKeyTrigger3()) {
                    DrivingConfig.setTrigger3ConditionsCount(data.broadcastConfigVo?.conditionsCount ?: 0)
                    DrivingConfig.setTrigger3Frequency(data.broadcastConfigVo?.frequency ?: 5)
                }
            }
        }
    }

    fun loadBroadcastData(): Map<String, ServerVoiceBean>? {
        // Returns null for an empty stored string. Otherwise it logs the raw JSON and lets Gson
        // build a map from broadcast key to ServerVoiceBean, with the TypeToken keeping the
        // generic types. Malformed JSON makes Gson throw, and neither this method nor the update
        // methods catch it.
        val jsonData = DrivingConfig.getBroadcastData()
        if (TextUtils.isEmpty(jsonData)) return null
        LogUtils.info("did_driving", "broadcastData:" + jsonData)
        return Gson().fromJson(jsonData, object : TypeToken<Map<String, ServerVoiceBean>>() {}.type)
    }

    private fun isStableSpeed(gnsBean: List<GnsBean>): Boolean {
        // True only with more than 3 readings, which keeps index 3 in range. The entries from
        // getAt at 1 and 3 and from getFromEnd at -2 must each have sensorValue at most 0.03 and
        // not -1, and speed at most 2.0. Example: sensorValue 0.02 and speed 1.5 at all three
        // passes; speed 2.5 at any one fails.
        return gnsBean.size > 3
                && ListUtils.getAt(gnsBean, 1).sensorValue <= 0.03
                && ListUtils.getFromEnd(gnsBean, -2).sensorValue <= 0.03
                && ListUtils.getAt(gnsBean, 3).sensorValue <= 0.03
                && ListUtils.getAt(gnsBean, 1).sensorValue != -1.0f
                && ListUtils.getFromEnd(gnsBean, -2).sensorValue != -1.0f
                && ListUtils.getAt(gnsBean, 3).sensorValue != -1.0f
                && ListUtils.getAt(gnsBean, 1).speed <= 2.0f
                && ListUtils.getFromEnd(gnsBean, -2).speed <= 2.0f
                && ListUtils.getAt(gnsBean, 3).speed <= 2.0f
    }

    private fun checkTimeRangeTrigger(
        mediaStater: MediaStater?, request: StepRequest, gnsBean: List<GnsBean>
    ) {
        val timeRange = DrivingConfig.getTimeRange()
        // endHour actually holds the stored minute. The window runs from the stored hour at :00 to
        // the stored time plus 30 minutes. Example: 8:45 gives minute 75, so the window is 8:00 to
        // 9:15; 8:10 gives 8:00 to 8:40.
        val startHour = TimeUtils.getHour(timeRange)
        val endHour = TimeUtils.getMinute(timeRange)
        val minute = endHour + 30
        val startHour2 = if (minute >= 60) startHour + 1 else startHour
        val startHour_min = minute % 60
        LogUtils.info("did_driving", "hour:" + startHour + ",endHour:" + endHour
                + "," + startHour2 + "," + startHour_min)

        if (TimeUtils.isInTimeRange(DateTime.now().time, startHour, 0, startHour2, startHour_min)) {
            if (!DrivingConfig.isTimeRangePlayed() && DrivingConfig.isVoiceEnabled() && isStableSpeed(gnsBean)) {
                DrivingConfig.setTimeRangePlayed(true)
                requestBroadCast(getKeyTrigger17(), request, mediaStater)
            }
        }
    }

    fun playVoice(
        mediaStater: MediaStater?,
        stepRequest: StepRequest,
        basic: LocalBasic?,
        gnsBean: List<GnsBean>
    ) {
        try {
            // Order sets priority: the first check that claims the shared five-minute throttle
            // blocks requests from later checks in this pass, though those may still clear their
            // flags. StepRequest.handleVoice runs last. Any exception is logged and ends the pass,
            // skipping the remaining steps.
            overSpeed(mediaStater, stepRequest, basic, gnsBean)
            checkCountTrigger(mediaStater, stepRequest, basic, gnsBean)
            checkMinMaxSpeedTrigger(mediaStater, stepRequest, gnsBean)
            checkPendingTrigger1(mediaStater, stepRequest, gnsBean)
            checkDurationTrigger(mediaStater, stepRequest, basic, gnsBean)
            checkPendingTrigger3(mediaStater, stepRequest, gnsBean)
            checkPendingTrigger2(mediaStater, stepRequest, gnsBean)
            checkNoonTrigger(mediaStater, stepRequest, gnsBean)
            checkNightTrigger(mediaStater, stepRequest, gnsBean)
            checkTimeRangeTrigger(mediaStater, stepRequest, gnsBean)
            stepRequest.handleVoice(mediaStater)
        } catch (e: Exception) {
            LogUtils.error("did_driving", "playVoice,error:$e")
        }
    }
}
