package com.velviren.driving.ui.fragment

import android.os.Looper
import app.driving.prefs.DrivingPreferences
import com.google.gson.JsonObject
import com.velviren.core.CoreApp
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import server.DrivingServer
import server.Store

/** Until the app's own Application (App) is in the build: a CoreApp that only sets the context. */
class MainTestApp : CoreApp() {
    override fun onMainProcessCreate() {}
    override fun onTokenExpired() {}
}

/**
 * The server replacement on 127.0.0.1:18080 (the app's api_host) with a signed-in driver, for the
 * tests of the main screen's tabs.
 */
abstract class MainTestSupport {
    lateinit var server: DrivingServer
    lateinit var driver: Store.User

    @Before
    fun startServer() {
        // The port is the app's setting; another test run on this machine may hold it a while.
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            try {
                server = DrivingServer.start(18080)
                break
            } catch (busy: IllegalStateException) {
                if (System.currentTimeMillis() > end) throw busy
                Thread.sleep(200)
            }
        }
        driver = server.store.addUser(Store.User())
        DrivingPreferences.token = server.store.newToken(driver)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** A trip the recording part would have stored for the driver. */
    fun trip(id: Int, startTime: String, distance: Double, duration: Double, score: Double) {
        server.store.table("journeys").add(JsonObject().apply {
            addProperty("id", id)
            addProperty("userId", driver.id.toString())
            addProperty("startTime", startTime)
            addProperty("endTime", startTime.substring(0, 11) + "09:00:00")
            addProperty("startingLocation", "起点")
            addProperty("endLocation", "终点")
            addProperty("totalDistance", distance * 1000)
            addProperty("detailNumber", 0)
            addProperty("isDeal", 1)
            addProperty("distance", distance)
            addProperty("duration", duration)
            addProperty("score", score)
            addProperty("type", 1)
        })
    }

    /** Runs the main looper (where the view models resume) until the value arrives. */
    fun <T> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
