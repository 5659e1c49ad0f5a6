package com.gyf.cactus.core.manager

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import com.velviren.main.phone.ComingCallListenManager
import com.velviren.main.phone.ComingCallListenService12
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A drive fed to the recorder as a phone gives it: GPS fixes through the location service's
 * stand-in, with the call-state service bound in this process for the recorder that starts.
 */
class RouteFeed(app: Application) {
    private val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var time = 1_700_000_000_000L
    private var latitude = 31.2

    init {
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val calls = Robolectric.setupService(ComingCallListenService12::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ComingCallListenService12::class.java), calls.onBind(Intent()))
        // the process-wide state of an earlier test: no recorder, no trip, none just ended, no bound call service
        MainManager.drivingManager = null
        MainManager.isTripStarted = false
        MainManager.journeyStopTime = 0L
        ComingCallListenManager.instance = null
    }

    fun drive(kmh: Float, seconds: Int) = repeat(seconds) {
        // a fix a little over a second after the last, so the location request's interval passes
        time += 1100
        // northwards, as far as the speed goes in that time
        latitude += kmh / 3.6 * 1.1 / 111_000
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = this@RouteFeed.latitude
            longitude = 121.4
            speed = kmh / 3.6f
            accuracy = 5f
            this.time = this@RouteFeed.time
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
}
