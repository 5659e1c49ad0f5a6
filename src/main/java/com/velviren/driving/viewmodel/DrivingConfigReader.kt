package com.velviren.driving.viewmodel

import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.BaseAlgorithmConfig

/**
 * Keeps the algorithm config that UserViewModel.queryAlgorithmConfig loads, as
 * AlgorithmConfigSuccessHandler does for a whole response.
 */
object DrivingConfigReader {
    fun cacheConfig(config: BaseAlgorithmConfig) {
        DrivingPreferences.algorithmConfig = JsonUtils.toJson(config)
        DrivingPreferences.isDogCar = config.carTypeCode == "TW"
        DrivingPreferences.isGoodTrain = config.carTypeCode == "LS" || config.carTypeCode == "DG"
    }
}
