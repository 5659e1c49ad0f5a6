/*
 * Success callback that stores a returned algorithm config in DrivingPreferences as JSON and sets
 * two car-type flags from its carTypeCode.
 */
package com.velviren.driving.viewmodel

import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.velviren.core.network.ZMResponse

internal object AlgorithmConfigSuccessHandler : Function1<ZMResponse<BaseAlgorithmConfig>, Unit> {
    override fun invoke(response: ZMResponse<BaseAlgorithmConfig>) {
        if (response.success) {
            // A null data or an unsuccessful response leaves all three preferences as they were.
            response.data?.let { data ->
                DrivingPreferences.algorithmConfig = JsonUtils.toJson(data)
                DrivingPreferences.isDogCar = data.carTypeCode == "TW"
                DrivingPreferences.isGoodTrain = data.carTypeCode == "LS" || data.carTypeCode == "DG"
            }
        }
    }
}
