/*
 * Saves a successful algorithm-config response: its data is stored as JSON in DrivingPreferences
 * and isGoodTrain is set from it.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.velviren.core.network.ZMResponse
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences

val queryAlgorithmConfigSuccess: (ZMResponse<BaseAlgorithmConfig>) -> Unit = {
    if (it.success) {
        // 需要将其保存到本地
        it.data?.run {
            DrivingPreferences.algorithmConfig = JsonUtils.toJson(this)
            // True only for car type codes "LS" or "DG"; any other code, including null, gives
            // false.
            DrivingPreferences.isGoodTrain = carTypeCode == "LS" || carTypeCode == "DG"
        }
    }
}
