/*
 * Posts status-bar notifications on a single channel. Both show methods build a secret,
 * minimum-priority, auto-cancelling notification on CHANNEL_ID. On Android O and later they
 * register the channel from createChannel, then post it under the caller's id. They differ only in
 * whether a tap fires a PendingIntent. Reusing an id replaces the notification already showing
 * under it.
 */
package com.velviren.stepcounter.utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.velviren.stepcounter.R

object NotificationUtils {

    /**
     * The name is what users see in system settings for this channel.
     */
    const val CHANNEL_NAME = "driving_notification"   // 通知渠道的名称
    /**
     * Changing this value creates a separate channel, and the old one stays in the system
     * settings.
     */
    const val CHANNEL_ID = "driving_channel"          // 通知渠道的唯一标识

    /**
     * 创建一个通知频道，重要度为最高，不显示灯光、不震动、暂时不显示角标
     */
    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.O)
    fun createChannel(): NotificationChannel {
        // On O and later the channel importance, not the builder priority, decides how the
        // notification is presented. Android keeps an existing channel's importance, sound and
        // vibration when it is created again, so later edits here do not reach devices that
        // already have it.
        val channel = NotificationChannel(
            CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_MAX
        )   // 创建一个新的通知频道

        channel.enableLights(false)     // 禁用灯光
        channel.enableVibration(false)  // 禁用震动
        channel.setShowBadge(false)     // 隐藏应用图标上的角标
        // Clearing both sound and audio attributes makes the channel silent.
        channel.setSound(null, null)    // 设置通知音为空

        return channel
    }

    /**
     * 发送一个通知，具备内容标题、内容文本以及小图标
     *
     * @param context 应用的上下文，用于获取系统服务
     * @param title 通知的标题
     * @param contentText 通知的正文内容
     * @param id 通知ID，用于更新或取消通知
     */
    fun showNotification(context: Context, id: Int, title: String, contentText: String) {
        // This manager posts the notification, while the compat one below registers the channel.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationManagerCompat = NotificationManagerCompat.from(context)

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)                  // 设置通知的标题
            .setContentText(contentText)             // 设置通知的正文内容
            .setSmallIcon(R.drawable.jpush_notification_icon)   // 设置通知的小图标
            .setAutoCancel(true)   // 设置通知为自动取消
            .setShowWhen(false)    // 不显示通知的时间戳
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)                         // 设置通知的可见性为秘密
            .setPriority(NotificationCompat.PRIORITY_MIN)                                // 最低优先级
            .build()   // 构建并返回通知对象

        // The channel is registered before notify so the notification is not posted to a channel
        // that does not yet exist. Before O the channel id is ignored and the builder priority
        // applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationManagerCompat.createNotificationChannel(createChannel())   // 确保通知渠道已创建
        // Posting again with the same id replaces the earlier notification instead of adding a new
        // one.
        notificationManager.notify(id, notification)                             // 发送通知
    }

    /**
     * 发送一个通知，具备内容标题、内容文本、小图标以及点击通知后跳转的意图
     *
     * @param context 应用的上下文，用于获取系统服务
     * @param title 通知的标题
     * @param contentText 通知的正文内容
     * @param id 通知ID，用于更新或取消通知
     * @param pendingIntent 点击通知后触发的动作意图
     */
    fun showNotificationWithIntent(
        context: Context,
        id: Int,
        title: String,
        contentText: String,
        pendingIntent: PendingIntent
    ) {
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager  // 获取通知管理器
        val notificationManagerCompat = NotificationManagerCompat.from(context)            // 获取兼容通知管理器的实例

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)                  // 设置通知的标题
            .setContentText(contentText)             // 设置通知的正文内容
            .setSmallIcon(R.drawable.jpush_notification_icon)   // 设置通知的小图标
            .setContentIntent(pendingIntent)         // 设置点击通知后触发的意图
            .setAutoCancel(true)                     // 设置通知为自动取消
            .setShowWhen(false)    // 不显示通知的时间戳
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)   // 设置通知的可见性为秘密
            .setPriority(NotificationCompat.PRIORITY_MIN)          // 最低优先级
            .build()                                 // 构建并返回通知对象

        // Same order as showNotification: the channel is registered before the post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationManagerCompat.createNotificationChannel(createChannel())   // 确保通知渠道已创建
        notificationManager.notify(id, notification)             // 发送通知
    }
}
