/*
 * Handles push events delivered through the JPush receiver. When a notification arrives, the
 * receiver posts "ANALYSE_FINISH" on RxNPBusUtils. When a notification is opened, it routes the
 * user by notification id. Ids 10002–10004, and 10001 when logged in, open MainNavActivity through
 * startMainActivity. 10001 when logged out goes to LoginLauncher, 10006 goes to PageLauncher, and
 * any other id opens MainNavActivity with the "url" value read from the notification's JSON
 * extras.
 */
package com.velviren.driving.push

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.velviren.driving.activity.MainNavActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import core.app.base.log.event.EventLogger
import core.app.base.page.PageLauncher
import core.login.ui.nav.LoginLauncher
import core.util.common.data.tool.JsonUtils
import core.util.common.data.tool.LoginState

/**
 * 推送接收类
 */
class JReceiver : JPushMessageReceiver() {

    override fun onConnected(context: Context?, connected: Boolean) {
        super.onConnected(context, connected)
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onNotifyMessageArrived(context: Context?, jPushMessage: NotificationMessage?) {
        super.onNotifyMessageArrived(context, jPushMessage)
        // Posted after the base handling, for every arriving notification whatever its id or
        // content.
        RxNPBusUtils.post("ANALYSE_FINISH")
    }

    override fun onNotifyMessageOpened(cxt: Context?, msg: NotificationMessage?) {
        // Nothing happens when the context is null; a null message matches none of the id checks
        // and reaches the last branch with no extras to read.
        cxt?.let {
            if (msg?.notificationId == 10001) {
                if (LoginState.isLoggedIn()) {
                    startMainActivity(cxt, 10001)
                } else {
                    LoginLauncher.launch(cxt)
                }
            } else if (msg?.notificationId == 10006) {
                PageLauncher.open(cxt)
            } else if (msg?.notificationId == 10002) {
                startMainActivity(cxt, 10002)
            } else if (msg?.notificationId == 10003) {
                startMainActivity(cxt, 10003)
            } else if (msg?.notificationId == 10004) {
                startMainActivity(cxt, 10004)
            } else {
                val intent = Intent(cxt, MainNavActivity::class.java)
                // NEW_TASK is needed because the start comes from a receiver context rather than
                // an activity; RESET_TASK_IF_NEEDED lets an existing task come forward.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                val extras = msg?.notificationExtras
                if (!extras.isNullOrEmpty()) {
                    // Extras are parsed as a generic JSON map and only its "url" entry is
                    // forwarded, as text under the "extras" key; if parsing gives null or an empty
                    // map nothing is put, but the activity still starts.
                    val extra: Map<*, *>? = JsonUtils.fromJson(extras, Map::class.java)
                    if (extra != null && extra.isNotEmpty()) {
                        intent.putExtra("extras", extra["url"].toString())
                    }
                    // Logged whenever extras were non-empty, even if parsing gave no map; a
                    // missing url appears as the text "null".
                    EventLogger.log("JPUSH", mapOf("method" to "onNotifyMessageOpened", "msg" to msg.toString(), "extra" to extra?.get("url").toString()))
                }
                cxt.startActivity(intent)
            }
        }
    }

    /**
     * Shared by the id-specific branches, so the receiving activity can tell which notification
     * opened it from the integer "LOCAL_PUSH" extra, e.g. 10003.
     */
    private fun startMainActivity(cxt: Context, notifyId: Int) {
        val intent = Intent(cxt, MainNavActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        intent.putExtra("LOCAL_PUSH", notifyId)
        cxt.startActivity(intent)
    }

}
