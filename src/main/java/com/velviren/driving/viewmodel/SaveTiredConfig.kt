/*
 * Stores a successful tired-time config as JSON in DrivingPreferences.tiredConfig; a failed
 * response or null data leaves the stored value untouched.
 */
package com.velviren.driving.viewmodel

import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.TiredConfig
import com.velviren.core.network.ZMResponse

internal fun saveTiredConfig(response: ZMResponse<TiredConfig>) {
    if (response.success) {
        response.data?.let {
            DrivingPreferences.tiredConfig = JsonUtils.toJson(it)
        }
    }
}
