package com.gyf.cactus.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.gyf.cactus.core.manager.DrivingManager
import app.common.support.log.Logger
import app.keepalive.core.manager.holder.CactusHolder

internal class WakeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.log("did_driving", "WakeReceiver:$intent")

        val manager: DrivingManager? = CactusHolder.instance.getDrivingManager()
        manager?.stop()
    }
}
