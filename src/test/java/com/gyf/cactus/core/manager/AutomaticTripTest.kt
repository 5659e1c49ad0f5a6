package com.gyf.cactus.core.manager

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.telephony.TelephonyManager
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.Cactus
import com.velviren.main.phone.ComingCallListenManager
import com.velviren.main.phone.ComingCallListenService12
import com.velviren.stepcounter.db.UserRecordDb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.DrivingServer
import server.Store
import java.time.Duration

/**
 * Driving speed starts a trip, its points are recorded, a stop at low speed ends it, and the trip
 * reaches the server, which keeps and scores it.
 */
@RunWith(RobolectricTestRunner::class)
class AutomaticTripTest {

    private lateinit var server: DrivingServer
    private lateinit var manager: DrivingManager
    private lateinit var locations: LocationManager
    private var time = 1_700_000_000_000L

    @Before
    fun setUp() {
        server = startServer()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // as the sign-in leaves it
        val user = server.store.addUser(Store.User())
        DrivingPreferences.userId = user.id.toString()
        DrivingPreferences.token = server.store.newToken(user)
        Cactus.getInstance().register(app)
        // the call-state service, bound in this process
        val calls = Robolectric.setupService(ComingCallListenService12::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ComingCallListenService12::class.java), calls.onBind(Intent()))
        UserRecordDb.saveUserToken(DrivingPreferences.userId, DrivingPreferences.token)
        DrivingPreferences.enddrivingNoSpeenTime = 5
        DrivingPreferences.drivingMode = 1
        // the process-wide state of an earlier test: no trip, none just ended, no bound call service
        MainManager.isTripStarted = false
        MainManager.journeyStopTime = 0L
        ComingCallListenManager.instance = null
        manager = DrivingManager(app)
        manager.start()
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

    private fun drive(kmh: Float, seconds: Int) = repeat(seconds) {
        // a fix a little over a second after the last, so the location request's interval passes
        time += 1100
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2 + time % 100_000 / 1e7
            longitude = 121.4
            speed = kmh / 3.6f
            accuracy = 5f
            this.time = this@AutomaticTripTest.time
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            extras = Bundle().apply { putInt("satellites", 12) }
        }
        shadowOf(locations).simulateLocation(fix)
        // The location SDK's stand-in looks the address up on its own thread and hands the fix on
        // through the main looper: wait until the app has it before the clock moves on.
        val deadline = System.nanoTime() + 15_000_000_000L
        while (MainManager.lastLocation?.time != time && System.nanoTime() < deadline) {
            Thread.sleep(1)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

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
    }
}
