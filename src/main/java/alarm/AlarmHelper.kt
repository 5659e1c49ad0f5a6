package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.xuexiang.xupdate.alarm.UpdateReceiver

/**
 * The update alarm: one alarm a day that delivers UpdateReceiver, which checks for a new version
 * and sets the next alarm.
 */
object AlarmHelper {

    /** Starts the daily update check (from the main screen). */
    fun start(context: Context) = setAlarm(context)

    /** Sets the next alarm a day from now, replacing one already set. */
    fun setAlarm(context: Context) {
        val intent = PendingIntent.getBroadcast(
            context, 0, Intent(context, UpdateReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, intent)
    }
}
