package app.notification

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.data.JPushLocalNotification
import com.gyf.cactus.Cactus
import com.velviren.stepcounter.utils.LogUtils
import com.velviren.stepcounter.utils.NotificationUtils
import app.driving.prefs.DrivingPreferences
import permission.PermissionUtils
import org.json.JSONObject
import java.util.HashMap

object NotificationHelper {

    const val UPDATE_NOTIFICATION_ID: Int = 10001
    const val REMINDER_NOTIFICATION_ID: Int = 10002
    const val DRIVING_START_NOTIFICATION_ID: Int = 10003
    const val SLEEP_NOTIFICATION_ID: Int = 10004
    const val WEATHER_NOTIFICATION_ID: Int = 10005
    const val TRIP_NOTIFICATION_ID: Int = 10006
    const val BATTERY_NOTIFICATION_ID = 10007
    const val NETWORK_NOTIFICATION_ID = 10008
    const val LOGIN_NOTIFICATION_ID = 10009
    const val FENCE_NOTIFICATION_ID = 10010
    const val QUOTA_NOTIFICATION_ID = 10011
    const val SENSOR_STOPPED_NOTIFICATION_ID = 10012
    const val LOG_TAG_PREFIX = "NotificationManager_"

    // Flags to track notification status
    var loginNotificationSent = false
    /**
     * These flags live only in memory and nothing in this object resets them, so each reminder is
     * sent at most once per process.
     */
    var quotaNotificationSent = false

    /**
     * Sends a notification to prompt users to update the app.
     * Uses a JPush local notification.
     */
    fun sendUpdateNotification() {
        val content = "下载最新版本，获得更流畅的使用体验！"
        val title = "更新啦"
        val notification = JPushLocalNotification()
        // JPush takes a Long ID, so the Int constant is widened.
        notification.notificationId = UPDATE_NOTIFICATION_ID.toLong()
        notification.title = title
        notification.content = content
        JPushInterface.addLocalNotification(Cactus.getInstance().context, notification)
    }

    /**
     * Alerts the user when they have exceeded their API quota limit.
     * Ensures the notification is only sent once.
     */
    fun sendQuotaNotification() {
        // Returns before the flag is set when there is no context, so a later call can still send.
        Cactus.getInstance().context ?: return
        if (DrivingPreferences.token.isNullOrEmpty() || quotaNotificationSent) {
            return
        }
        // The flag is set before posting, so even a post that throws counts as sent.
        quotaNotificationSent = true

        val content = "您的ip请求次数超过配额，请联系管理员。"
        val title = "配额提醒"

        val notification = JPushLocalNotification()
        notification.notificationId = QUOTA_NOTIFICATION_ID.toLong()
        notification.title = title
        notification.content = content
        JPushInterface.addLocalNotification(Cactus.getInstance().context, notification)
    }

    /**
     * Notifies user about geofence status changes.
     * The message varies depending on whether the user enters or exits the geofence.
     *
     * @param status 状态
     * @param title 围栏名称
     */
    fun sendFenceNotification(status: Int?, title: String?) {
        val context = Cactus.getInstance().context ?: return
        // Fence alerts appear only while logging is enabled.
        if (!DrivingPreferences.isOpenLog) return
        // Status 1 is enter, 2 is leave and 3 is a ten-minute stay; any other value, including
        // null, shows nothing.
        val notificationText = when (status) {
            1 -> "您已经进入围栏$title"
            2 -> "您已经离开围栏$title"
            3 -> "您已经在围栏${title}停留10分钟"
            else -> return
        }
        NotificationUtils.showNotification(context, FENCE_NOTIFICATION_ID, "围栏报警", notificationText)
    }

    /**
     * Sends the sleep reminder once while the journey-way key is enabled,
     * then clears that key. Tapping the notification opens the main screen.
     */
    fun sendSleepNotification() {
        val context = Cactus.getInstance().context ?: return
        if (!DrivingPreferences.isKeyEnabled(DrivingPreferences.journeyWayName)) return
        LogUtils.debug("did_driving","sendBackSleepNotification")
        // The key is cleared before showing, so the reminder fires once until the key is enabled
        // again.
        DrivingPreferences.setBooleanByKey(DrivingPreferences.journeyWayName, false)
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setComponent(
            ComponentName(
                "com.velviren.driving",
                "com.velviren.driving.ui.activity.MainNavActivity"
            )
        )
        // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 or later.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        NotificationUtils.showNotificationWithIntent(
            context,
            SLEEP_NOTIFICATION_ID,
            "勒夫安驾休眠提醒",
            "请尝试打开应用，否则可能影响您的行程记录。",
            pendingIntent
        )
    }

    /**
     * Sends a placeholder local notification through JPush.
     */
    fun sendTestNotification() {
        val notification = JPushLocalNotification().apply {
            // This literal is the same number as SLEEP_NOTIFICATION_ID.
            this.notificationId = 10004L // 通知ID
            this.title = "xxx" // 标题
            this.extras = JSONObject(HashMap<String, String>().also {
                it["intent"] = "" // 额外数据
            }).toString()
            this.content = "xxx" // 内容
        }
        JPushInterface.addLocalNotification(Cactus.getInstance().context, notification)
    }

    /**
     * Checks if the current screen is not the login or invite code screen.
     *
     * @param context Application context.
     * @return True if not on the login screen, false otherwise.
     */
    fun isNotOnLoginScreen(context: Context): Boolean {
        // An empty or null top class name counts as not being on the login screen.
        return getTopActivityClassName(context) != "com.velviren.driving.ui.activity.common.DrivingInviteCodeActivity" &&
                getTopActivityClassName(context) != "com.velviren.driving.ui.activity.common.LoginActivity"
    }

    /**
     * Retrieves the class name of the current top activity.
     *
     * @param context Application context.
     * @return Class name of the current top activity.
     */
    fun getTopActivityClassName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the single most recent task is requested.
        val tasks: MutableList<ActivityManager.RunningTaskInfo> = am.getRunningTasks(1)
        // When no task is reported, this returns an empty string rather than null.
        if (tasks.isNotEmpty()) {
            val top = tasks[0].topActivity
            Log.d("测试", "pkg:" + top!!.packageName)
            Log.d("测试", "cls:" + top.className)
            return top.className
        }
        return ""
    }

    /**
     * Sends a notification prompting the user to log in if not already logged in.
     */
    fun sendLoginNotification() {
        val context = Cactus.getInstance().context ?: return
        // Skips when a token exists, a prompt was already sent, or the user is already on the
        // login or invite code screen.
        if (!TextUtils.isEmpty(DrivingPreferences.token) ||
            loginNotificationSent || !isNotOnLoginScreen(context)
        ) {
            return
        }
        // The flag is set only after every check passes, so an early return leaves it free for a
        // later call.
        loginNotificationSent = true

        LogUtils.debug("did_driving","sendLogin")
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setComponent(
            ComponentName(
                "com.velviren.driving",
                "com.velviren.driving.ui.activity.DrivingUserSelectActivity"
            )
        )
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        NotificationUtils.showNotificationWithIntent(
            context,
            LOGIN_NOTIFICATION_ID,
            "登录提醒",
            "您的勒夫安驾已退出登录，请重新登录。",
            pendingIntent
        )
    }

    /**
     * Sends a notification when the sensor stops working (for a specific user).
     */
    fun sendSensorStoppedNotification() {
        // Only this one user ID gets the alert; every other user returns without posting.
        if (DrivingPreferences.userId == "56") {
            val notification = JPushLocalNotification().apply {
                this.notificationId = SENSOR_STOPPED_NOTIFICATION_ID.toLong()
                this.title = "自启动程序已停止"
                this.content = "传感器已停止工作，请打开软件一次。"
            }
            JPushInterface.addLocalNotification(Cactus.getInstance().context, notification)
        }
    }

    /**
     * Checks if location permissions are granted.
     *
     * @param context Application context.
     * @return True if granted, false otherwise.
     */
    fun hasLocationPermissions(context: Context?): Boolean {
        return PermissionUtils.isGranted(context, "android.permission.ACCESS_FINE_LOCATION")
                && PermissionUtils.isGranted(context, "android.permission.ACCESS_COARSE_LOCATION")
    }

    /**
     * Checks if phone state permissions are granted.
     *
     * @param context Application context.
     * @return True if granted, false otherwise.
     */
    fun hasPhoneStatePermissions(context: Context?): Boolean {
        // On Android 10 (Q) and later, ANSWER_PHONE_CALLS is checked; older versions check
        // PROCESS_OUTGOING_CALLS instead. READ_PHONE_STATE is required on both.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionUtils.isGranted(context, "android.permission.ANSWER_PHONE_CALLS")
                    && PermissionUtils.isGranted(context, "android.permission.READ_PHONE_STATE")
        } else {
            PermissionUtils.isGranted(context, "android.permission.PROCESS_OUTGOING_CALLS")
                    && PermissionUtils.isGranted(context, "android.permission.READ_PHONE_STATE")
        }
    }

    /**
     * Checks if background location permission is granted.
     *
     * @param context Application context.
     * @return True if granted, false otherwise.
     */
    fun hasBackgroundLocationPermission(context: Context?): Boolean {
        return PermissionUtils.isGranted(context, "android.permission.ACCESS_BACKGROUND_LOCATION")
    }

    /**
     * Checks if activity recognition permission is granted.
     *
     * @param context Application context.
     * @return True if granted, false otherwise.
     */
    fun hasActivityRecognitionPermission(context: Context?): Boolean {
        return PermissionUtils.isGranted(context, "android.permission.ACTIVITY_RECOGNITION")
    }

    /**
     * Checks if all required permissions are granted.
     *
     * @param context Application context.
     * @return True if all permissions are granted, false otherwise.
     */
    fun hasAllPermissions(context: Context?): Boolean {
        // Checks stop at the first missing group. The storage permission is not part of this set.
        return hasLocationPermissions(context)
                && hasPhoneStatePermissions(context)
                && hasActivityRecognitionPermission(context)
                && hasBackgroundLocationPermission(context)
    }

    fun hasManageExternalStoragePermission(context: Context?): Boolean {
        return PermissionUtils.isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE")
    }
}
