/*
 * Handles the submit outcome: the progress dialog is always dismissed, and success clears cached
 * auth data, opens the completion screen, posts an application event and finishes.
 */
package com.velviren.driving.sgc.activities.auth

import android.content.Intent

import com.gyf.cactus.core.bean.rx.RxApplicationEvent
import com.velviren.driving.manager.DriverInfoCache
import com.velviren.driving.sgc.activities.SGCCompleteActivity
import com.velviren.stepcounter.utils.RxNPBusUtils

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitResultCollector(private val activity: PlatformAuthActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        activity.dismissPD()
        // A false result leaves the user on this screen, with only the dialog dismissed.
        if (value) {
            DriverInfoCache.driverAuth = null
            activity.startActivity(Intent(activity, SGCCompleteActivity::class.java))
            RxNPBusUtils.post(RxApplicationEvent().apply {
                type = 0
                status = true
            })
            activity.finish()
        }
    }
}
