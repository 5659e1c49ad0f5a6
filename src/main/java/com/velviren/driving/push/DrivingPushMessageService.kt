/*
 * Handles JPush callbacks. An arrived notification has its raw extras wrapped in a PushMessage and
 * posted on the event bus. An opened notification starts an activity: ids 10001, 10004 and 10009
 * go to startPermission or the permission guide, and every other id opens the main screen with the
 * "url" value taken from the extras JSON. In both launch paths, the saved invite code picks either
 * HuaweiManActivity or MainNavActivity.
 */
package com.velviren.driving.push

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService

import com.gyf.cactus.core.bean.PushMessage
import com.velviren.core.utils.PermissionGuide
import com.velviren.driving.huawei.HuaweiManActivity
import com.velviren.driving.ui.activity.MainNavActivity
import com.velviren.stepcounter.utils.LogUtils
import com.velviren.stepcounter.utils.RxNPBusUtils

import app.driving.prefs.DrivingPreferences
import app.device.DeviceHelper
import app.device.JsonUtils
import analytics.TagLogger

class DrivingPushMessageService : JPushMessageService() {
    override fun onConnected(context: Context?, connected: Boolean) {
        super.onConnected(context, connected)
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        LogUtils.debug("jiguang", "onNotifyMessageArrived:${message}")
        val bean = PushMessage()
        // A null message still posts a bean, with null extras.
        bean.extra = message?.notificationExtras
        RxNPBusUtils.post(bean)
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        LogUtils.debug("jiguang", "onNotifyMessageOpened")
        // A context is needed to start any activity, so nothing happens without one.
        if (context == null) return
        val notificationId = message?.notificationId
        // For id 10001, only Kaicom devices take the LOCAL_PUSH route; other devices get the
        // permission guide. Both branches return before the main-screen launch below.
        if (notificationId != null && notificationId == 10001) {
            if (DeviceHelper.isKaicomDevice) {
                startPermission(context, notificationId)
            } else {
                PermissionGuide.getInstance().open(context)
            }
            return
        } else if (notificationId != null && (notificationId == 10004 || notificationId == 10009)) {
            startPermission(context, notificationId)
            return
        }
        val intent = if(DrivingPreferences.drivingInviteCode == "LFSHTSSS") Intent(context, HuaweiManActivity::class.java) else Intent(context, MainNavActivity::class.java)
        // NEW_TASK is needed because the activity is started from a service context rather than an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

        val extras = message?.notificationExtras
        if (!TextUtils.isEmpty(extras)){
            // A non-empty parsed map passes its "url" entry as the "extras" string. If the key is
            // absent, the template produces the text "null".
            val ext = JsonUtils.fromJsonOrNull(extras!!, Map::class.java)
            if (!ext.isNullOrEmpty()){
                intent.putExtra("extras","${ext["url"]}")
            }
            // This log runs whenever the extras text is non-empty, even when parsing gave no map.
            TagLogger.logTagMapDebug("JPUSH", mapOf(
                "method" to "onNotifyMessageOpened",
                "msg" to message.toString(),
                "extra" to "${ext?.get("url")}"
            ))
        }

        context.startActivity(intent)
    }

    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        super.onAliasOperatorResult(context, message)
    }

    /**
     * Uses the same invite-code choice of activity as the main-screen path, and passes the
     * notification id under "LOCAL_PUSH" so the target screen can tell which local push was
     * opened.
     */
    private fun startPermission(context: Context, notificationId: Int) {
        if (DrivingPreferences.drivingInviteCode == "LFSHTSSS") {
            val intent = Intent(context, HuaweiManActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            intent.putExtra("LOCAL_PUSH", notificationId)
            context.startActivity(intent)
        } else {
            val intent = Intent(context, MainNavActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            intent.putExtra("LOCAL_PUSH", notificationId)
            context.startActivity(intent)
        }
    }
}
