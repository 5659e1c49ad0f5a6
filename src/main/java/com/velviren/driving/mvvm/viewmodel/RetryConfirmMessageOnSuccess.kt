/*
 * After a retried confirmation, lowers the notice and total counters by one each, never below
 * zero, then posts "CONFIRM_MESSAGE" so bus listeners refresh.
 */
package com.velviren.driving.mvvm.viewmodel

import app.driving.prefs.DrivingPreferences
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.utils.RxNPBusUtils

object RetryConfirmMessageOnSuccess : (ZMResponse<Any>) -> Unit {
    override fun invoke(response: ZMResponse<Any>) {
        // Uses noticeCount where ConfirmMessageOnSuccess uses weatherCount; a count already at
        // zero is left unchanged.
        if (DrivingPreferences.noticeCount > 0) {
            DrivingPreferences.noticeCount = DrivingPreferences.noticeCount - 1
        }
        if (DrivingPreferences.totalCount > 0) {
            DrivingPreferences.totalCount = DrivingPreferences.totalCount - 1
        }
        RxNPBusUtils.post("CONFIRM_MESSAGE")
    }
}
