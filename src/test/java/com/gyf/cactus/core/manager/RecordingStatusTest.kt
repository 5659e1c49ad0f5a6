package com.gyf.cactus.core.manager

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.driving.prefs.DrivingPreferences
import com.google.gson.JsonParser
import com.gyf.cactus.Cactus
import com.velviren.main.phone.ComingCallListenManager
import com.velviren.main.phone.ComingCallListenService12
import com.velviren.driving.ui.activity.common.ServerTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Store
import java.time.Duration

/**
 * While the recorder runs, the recording's view model fetches the company's driving settings,
 * which land where the recorder reads them, and sends the heartbeat, the app's status and the
 * motion service's key request to the server: at once, then not again within the hour.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingStatusTest : ServerTestSupport() {

    @Test
    fun settingsLandAndStatusGoesOutOncePerHour() {
        val app = RuntimeEnvironment.getApplication()
        val user = server.store.addUser(Store.User())
        DrivingPreferences.userId = user.id.toString()
        DrivingPreferences.token = server.store.newToken(user)
        DrivingPreferences.drivingMode = 1
        DrivingPreferences.apiKey = ""
        server.data.add("speedConfigs", JsonParser.parseString("[{\"speedType\":1,\"speed\":80}]"))
        Cactus.getInstance().register(app)
        // the call-state service, bound in this process
        val calls = Robolectric.setupService(ComingCallListenService12::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ComingCallListenService12::class.java), calls.onBind(Intent()))
        ComingCallListenManager.instance = null
        val manager = DrivingManager(app)
        manager.start()
        try {
            waitFor("the settings and the key") {
                MainManager.timeEnd.isNotEmpty() && MainManager.speedConfigs?.size == 1 &&
                    DrivingPreferences.apiKey.isNotEmpty()
            }
            // the heartbeat and the status are sent side by side: either may come first
            waitFor("the heartbeat and the status") {
                server.store.table("heartbeats").size == 1 && server.store.table("appStatus").size == 1
            }
            assertEquals(server.store.table("apiKeys")[0].get("apiKey").asString, DrivingPreferences.apiKey)
            assertEquals("1", server.store.table("appStatus")[0].get("status").asString)
            // a minute later the timer has run on, and sent nothing again
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, server.store.table("heartbeats").size)
            assertTrue(server.store.table("appStatus").size == 1)
        } finally {
            manager.stop()
        }
    }
}
