/*
 * Applies a fetched CoreMotion config. The start algorithm is switched through the driving manager
 * when the config disappears or changes, and the sensor thresholds are then stored in preferences.
 * A failed response changes nothing.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import com.gyf.cactus.core.bean.CoreMotion
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.network.ZMResponse
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences

class CoreMotionApply(
    private val response: ZMResponse<CoreMotion>
) {
    fun run() {
        if (response.success) {
            val coreMotion = response.data

            if (coreMotion == null) {
                // 本地已保存过配置时，通知关闭
                if (!TextUtils.isEmpty(DrivingPreferences.coreMotion)) {
                    MainManager.drivingManager?.changeStartAlgorithm(false, coreMotion)
                }
            } else {
                // 新的转化为字符串。  然后对比
                val new = JsonUtils.toJson(coreMotion)
                val old = DrivingPreferences.coreMotion
                // The config is compared as JSON text with the stored string. A first run, or a
                // change in any field, turns the algorithm on with the new config.
                if (TextUtils.isEmpty(old) || new != old) {
                    MainManager.drivingManager?.changeStartAlgorithm(true, coreMotion)
                }
                // Missing fields fall back to defaults: a null gyroscopeZ stores 0.05f, a null
                // gyroscopeXY stores 0.08f and a null time stores 2000.
                DrivingPreferences.apply {
                    sensorW = (coreMotion.gyroscopeZ ?: 0.05).toFloat()
                    sensorWxy = (coreMotion.gyroscopeXY ?: 0.08).toFloat()
                    sensorStableTime = coreMotion.time ?: 2000
                }
            }
        }
    }
}
