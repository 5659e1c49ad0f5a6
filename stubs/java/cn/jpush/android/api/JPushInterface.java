// Stand-in for JPush's JPushInterface (cn.jpush.android, not served). Local notifications are
// device-side and are posted through Android's NotificationManager. The push server that hands out
// registration ids is not here: the id is one made on this install and kept in SharedPreferences.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class JPushInterface {
    private static final String CHANNEL_ID = "jpush_local";
    private static final String PREFS = "jpush_stand_in";
    private static final Set<Integer> POSTED = new HashSet<>();

    private JPushInterface() {
    }

    /** Starts push on this install: here it only makes the install's registration id. */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /**
     * Posts the notification at once. JPush's own local notifications wait for the broadcast time
     * set on them, and this stub's JPushLocalNotification has no field for one.
     */
    public static void addLocalNotification(Context context, JPushLocalNotification notification) {
        if (context == null || notification == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0
                        ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getContent())
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            if (notification.getExtras() != null) {
                launch.putExtra("extras", notification.getExtras());
            }
            builder.setContentIntent(PendingIntent.getActivity(context, (int) notification.getNotificationId(),
                    launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        Notification built = builder.build();
        int id = (int) notification.getNotificationId();
        manager.notify(id, built);
        synchronized (POSTED) {
            POSTED.add(id);
        }
    }

    /**
     * Cancels only the ids that addLocalNotification posted since this process started, because
     * POSTED lives in memory. JPush clears all of the app's local notifications.
     */
    public static void clearLocalNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        synchronized (POSTED) {
            for (Integer id : POSTED) {
                if (manager != null) {
                    manager.cancel(id);
                }
            }
            POSTED.clear();
        }
    }
}
