/*
 * After a confirmed message, lowers the weather and total counters by one each, then posts
 * "CONFIRM_MESSAGE" on the bus; the response itself is never read.
 */
package com.velviren.driving.mvvm.viewmodel

import app.driving.prefs.DrivingPreferences
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.utils.RxNPBusUtils

object ConfirmMessageOnSuccess : (ZMResponse<Any>) -> Unit {
    override fun invoke(response: ZMResponse<Any>) {
        // A counter at zero stays zero; for example, weatherCount 1 becomes 0, then 0 remains 0.
        if (DrivingPreferences.weatherCount > 0) {
            DrivingPreferences.weatherCount = DrivingPreferences.weatherCount - 1
        }
        if (DrivingPreferences.totalCount > 0) {
            DrivingPreferences.totalCount = DrivingPreferences.totalCount - 1
        }
        RxNPBusUtils.post("CONFIRM_MESSAGE")
    }
}
