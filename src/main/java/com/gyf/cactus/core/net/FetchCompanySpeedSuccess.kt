/*
 * Stores the speed configs as JSON in DrivingPreferences.speedConfig, only for a successful
 * response with non-null data; otherwise the stored value stays unchanged.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.SpeedConfig
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.network.ZMResponse
import app.driving.prefs.DrivingPreferences

object FetchCompanySpeedSuccess : (ZMResponse<List<SpeedConfig>>) -> Unit {
    override fun invoke(it: ZMResponse<List<SpeedConfig>>) {
        if (!it.success || it.data == null) return
        DrivingPreferences.speedConfig = MainManager.gson.toJson(it.data)
    }
}
