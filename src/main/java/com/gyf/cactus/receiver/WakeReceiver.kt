/*
 * Receives a broadcast, logs the intent and stops the driving manager held by MainManager, doing
 * nothing more when that manager is null.
 */
package com.gyf.cactus.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.gyf.cactus.core.manager.MainManager
import com.velviren.stepcounter.utils.LogUtils

internal class WakeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.debug("did_driving", "WakeReceiver:$intent")

        MainManager.drivingManager?.stop()
    }
}
