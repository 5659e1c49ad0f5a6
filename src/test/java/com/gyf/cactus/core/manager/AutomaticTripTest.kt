package com.gyf.cactus.core.manager

import android.Manifest
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import app.driving.prefs.DrivingPreferences
import com.velviren.stepcounter.db.UserRecordDb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.DrivingServer
import server.Store

/**
 * On a launch after the one in which the user agreed and gave the permissions, the app starts the
 * recorder: driving speed starts a trip, its points are recorded, a stop at low speed ends it, and
 * the trip reaches the server, which keeps and scores it, with its distance in km.
 */
@RunWith(RobolectricTestRunner::class)
class AutomaticTripTest {

    private lateinit var server: DrivingServer
    private lateinit var manager: DrivingManager
    private lateinit var route: RouteFeed

    @Before
    fun setUp() {
        server = startServer()
        val app = RuntimeEnvironment.getApplication()
        route = RouteFeed(app)
        // as the sign-in leaves it
        val user = server.store.addUser(Store.User())
        DrivingPreferences.userId = user.id.toString()
        DrivingPreferences.token = server.store.newToken(user)
        UserRecordDb.saveUserToken(DrivingPreferences.userId, DrivingPreferences.token)
        DrivingPreferences.enddrivingNoSpeenTime = 5
        DrivingPreferences.drivingMode = 1
        // as the launch in which the user agreed and gave the permissions leaves it; then the app's process starts again
        DrivingPreferences.isProtection = true
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)
        app.onCreate()
        manager = MainManager.drivingManager!!
    }

    /** The server on the app's port (api_host), waiting a little while another run holds it. */
    private fun startServer(): DrivingServer {
        repeat(40) {
            try {
                return DrivingServer.start(DrivingServer.DEFAULT_PORT)
            } catch (e: IllegalStateException) {
                Thread.sleep(500)
            }
        }
        return DrivingServer.start(DrivingServer.DEFAULT_PORT)
    }

    @After
    fun tearDown() {
        manager.stop()
        server.stop()
    }

    private fun drive(kmh: Float, seconds: Int) = route.drive(kmh, seconds)

    @Test
    fun drivingStartsRecordsEndsAndUploadsATrip() {
        drive(8f, 10)
        assertFalse(MainManager.isTripStarted)

        drive(60f, 15)
        assertTrue(MainManager.isTripStarted)
        assertTrue(MainManager.journeyLines.isNotEmpty())
        // a call taken at speed
        val phone = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        drive(60f, 2)

        drive(0f, 8)
        assertFalse(MainManager.isTripStarted)
        val journeys = server.store.table("journeys")
        val deadline = System.currentTimeMillis() + 10_000
        while (journeys.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(1, journeys.size)
        // stopping from 60 km/h within a second is an emergency braking (2 + 5), the call 3
        assertEquals(1, journeys[0].get("brakesCount").asInt)
        assertEquals(1, journeys[0].get("distractionCount").asInt)
        assertEquals(90, journeys[0].get("score").asInt)
        // the app sends metres; the server keeps the distance in km
        assertTrue(journeys[0].get("totalDistance").asDouble > 0)
        assertEquals(journeys[0].get("totalDistance").asDouble / 1000, journeys[0].get("distance").asDouble, 1e-9)
    }
}
