/*
 * Checks the update flow from three entry points: the main screen scheduling an alarm aimed at
 * UpdateReceiver, the receiver itself, and a direct UpdateChecker call. Each test adds a row to
 * the test server's versions table for the app to compare with its own version, which these tests
 * treat as 1.1.5.2. A newer version brings a notification from the receiver or a dialog from the
 * main screen; an equal one brings only a toast. The receiver and checker tests register Cactus
 * first, as the app's start does.
 */
package com.velviren.driving.messages

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import com.google.gson.JsonObject
import com.gyf.cactus.Cactus
import com.velviren.driving.ui.activity.MainNavActivity
import com.velviren.driving.ui.fragment.MainTestSupport
import com.xuexiang.xupdate.alarm.UpdateReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import update.UpdateChecker

/** The update alarm: each alarm checks the server's newest version, offers a newer one and sets the next alarm. */
@RunWith(RobolectricTestRunner::class)
class UpdateAlarmTest : MainTestSupport() {
    /**
     * A getter, so each use fetches the application of the test that is running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun version(appVersion: String) {
        server.store.table("versions").add(JsonObject().apply {
            addProperty("appVersion", appVersion)
            addProperty("terminal", "android")
            addProperty("description", "修复问题")
        })
    }

    @Test
    fun theMainScreenSetsTheUpdateAlarm() {
        Robolectric.buildActivity(MainNavActivity::class.java).setup()

        // The update alarm is picked out by the component of the intent saved in its
        // PendingIntent, because other alarms may be scheduled too.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(alarms.any { shadowOf(it.operation).savedIntent.component?.className == UpdateReceiver::class.java.name })
    }

    @Test
    fun theAlarmOffersANewerVersionAndSetsTheNextAlarm() {
        Cactus.getInstance().register(app) // as the app's start does
        version("1.1.5.3")

        UpdateReceiver().onReceive(app, Intent())

        // The receiver schedules the next alarm itself, so one must be pending after a single
        // onReceive.
        assertNotNull(shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm)
        waitFor("the update notification") { notifications.allNotifications.isNotEmpty() }
        // The title is read from the standard extras key behind Notification.EXTRA_TITLE.
        assertEquals("更新啦", notifications.allNotifications.single().extras.getString("android.title"))
    }

    @Test
    fun theMainScreenOffersANewMajorVersionWithShortParts() {
        // So the versions must be compared part by part, not as their digits joined together.
        version("2.0") // newer than 1.1.5.2, though "20" is less than "1152"
        val main = Robolectric.buildActivity(MainNavActivity::class.java).setup().get()
        main.userViewModel.checkUpdate() // as the return to the front does
        // The dialog appears asynchronously, so the test waits for a fragment under that tag.
        waitFor("the update dialog") { main.supportFragmentManager.findFragmentByTag("AppUpdateDialog") }
    }

    @Test
    fun theSameVersionIsNoUpdate() {
        Cactus.getInstance().register(app)
        version("1.1.5.2")
        // The returned handle's isCompleted lets the test wait until the check is over before
        // looking for notifications.
        val check = UpdateChecker.checkUpdate(true)
        waitFor("the check") { check.isCompleted }

        // With equal versions nothing is posted; the toast below is the only outcome.
        assertTrue(notifications.allNotifications.isEmpty())
        assertEquals("已是最新版本", latestToast())
    }
}
