/*
 * Stores the data of a successful tired-time response as JSON in DrivingPreferences.tiredConfig.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.TiredConfig
import com.velviren.core.network.ZMResponse
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences

val fetchTiredTimeSuccessHandler: (ZMResponse<TiredConfig>) -> Unit = { result ->
    if (result.success) {
        val bean = result.data
        // A null payload leaves the stored config untouched.
        if (bean != null){
            DrivingPreferences.tiredConfig = JsonUtils.toJson(bean)
        }
    }
}
