/*
 * Handles an alarm broadcast by re-arming the alarm through AlarmHelper when a context is present,
 * then runs an update check with the flags false and true.
 */
package com.xuexiang.xupdate.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import alarm.AlarmHelper
import com.velviren.stepcounter.utils.LogUtils
import update.UpdateChecker

private const val TAG = "update_"

class UpdateReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.debug(TAG, "alarm checkUpdate")
        context?.let {
            AlarmHelper.setAlarm(it)
        }
        UpdateChecker.checkUpdate(false, true)

    }
}
