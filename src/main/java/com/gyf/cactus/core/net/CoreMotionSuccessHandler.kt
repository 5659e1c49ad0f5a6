/*
 * Applies a successful motion-configuration response to the driving manager. A first or changed
 * config goes to changeStartAlgorithm with true, and an empty payload calls it with false only
 * when a config string is already saved. With a payload, four sensor thresholds are also copied
 * into DrivingPreferences, with defaults for absent fields.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import com.gyf.cactus.core.bean.CoreMotion
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.network.ZMResponse
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences

val fetchCoreMotionSuccessHandler: (ZMResponse<CoreMotion>) -> Unit = { result ->
    if (result.success) {
        val bean = result.data
        if (bean == null) {
            val savedCoreMotion = DrivingPreferences.coreMotion
            if (!TextUtils.isEmpty(savedCoreMotion)) {
                MainManager.drivingManager?.changeStartAlgorithm(false, bean)
            }
        }else{
            val coreMotionStr: String = JsonUtils.toJson(bean)
            // The new JSON is compared against the saved string. An identical config skips the
            // call but still rewrites the thresholds below.
            if (TextUtils.isEmpty(DrivingPreferences.coreMotion) || coreMotionStr != DrivingPreferences.coreMotion){
                MainManager.drivingManager?.changeStartAlgorithm(true, bean)
            }
            val w: Float = (bean.gyroscopeZ ?: 0.05).toFloat()
            val wxy: Float = (bean.gyroscopeXY ?: 0.08).toFloat()
            val stableTime: Int = bean.time ?: 2000
            val sensorStill: Float = (bean.still ?: 0.005).toFloat()

            DrivingPreferences.sensorW = w
            DrivingPreferences.sensorWxy = wxy
            DrivingPreferences.sensorStableTime = stableTime
            DrivingPreferences.sensorStill = sensorStill
        }
    }
}
