/*
 * Takes the first weather warning from a StartBean and asks DisasterAlertSender for its alert
 * text. It plays that text only when the preference flag for the current way name and adCode is
 * not yet set.
 */
package com.gyf.cactus.core.manager

import android.text.TextUtils
import com.gyf.cactus.core.bean.StartBean
import app.driving.prefs.DrivingPreferences

/**
 * 灾害天气回调（播放语音 + 标记已提醒）。
 */
internal class DisasterWeatherCallback(
    private val adCode: String,
    private val drivingManager: DrivingManager,
) : (StartBean?) -> Unit {
    override fun invoke(bean: StartBean?) {
        // A null bean, a null list or an empty list returns here, before any alert time is
        // recorded.
        val warning = bean?.weatherList?.firstOrNull() ?: return
        val type = warning.type
        val level = warning.level
        MainManager.recordAlertTime(System.currentTimeMillis())
        DisasterAlertSender.send(type, level) { raw ->
            if (!TextUtils.isEmpty(raw)) {
                val prefs = DrivingPreferences
                // The flag is set before playing, so a repeat warning for the same way name and
                // adCode stays silent.
                if (!prefs.isWeatherKeyEnabled(prefs.getJourneyWayName(), adCode)) {
                    prefs.setWeatherKeyEnabled(prefs.getJourneyWayName(), adCode, true)
                    MainManager.recordAlertTime(System.currentTimeMillis())
                    drivingManager.alertSender?.playWeatherAlert(raw)
                }
            }
        }
    }
}
