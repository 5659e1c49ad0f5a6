package com.velviren.driving.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.driving.AppConstants
import com.velviren.stepcounter.utils.RxNPBusUtils

/**
 * Registered by the main screen for connectivity changes: each change posts "NET_STATUS" on the
 * bus, and the screens that show server data load again.
 */
class NetBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        RxNPBusUtils.post(AppConstants.ACTION_NET_STATUS)
    }
}
