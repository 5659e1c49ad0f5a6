package com.velviren.driving.viewmodel

import app.driving.prefs.DrivingPreferences
import com.velviren.core.network.ZMResponse

/**
 * Stores 1152 only when data.success holds, matching the appVersion in
 * collectionUserInfoRequest's params.
 */
object CollectionUserInfoSuccess : Function1<ZMResponse<Any>, Unit> {
    override fun invoke(data: ZMResponse<Any>) {
        if (data.success) {
            DrivingPreferences.newDrivingCode = 1152
        }
    }
}
