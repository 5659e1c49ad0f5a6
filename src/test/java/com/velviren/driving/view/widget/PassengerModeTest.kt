/*
 * Tests RingProgressView's countdown arc and the passenger-mode flow on the trip screen. The flow
 * goes from the time dialog's confirm to the server's finishTimes table, then into
 * DrivingPreferences.finishTime and the visible countdown. The flags on MainManager are set before
 * the screen is built and reset after each test.
 */
package com.velviren.driving.view.widget

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.manager.MainManager
import com.velviren.driving.R
import com.velviren.driving.view.RingProgressView
import com.velviren.driving.ui.activity.route.RouteDangerousBehaviorActivity
import com.velviren.driving.ui.fragment.MainTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Passenger mode while driving, on the trip screen: the picked hour goes to the server, comes back as the end, and the view counts down. */
@RunWith(RobolectricTestRunner::class)
class PassengerModeTest : MainTestSupport() {

    /**
     * MainManager's flags outlive a test, so they are put back to not driving for the tests that
     * follow.
     */
    @After
    fun notDriving() {
        MainManager.isDriving = false
        MainManager.isTimedPassenger = false
    }

    @Test
    fun theRingGrowsWithItsCountdown() {
        val ring = RingProgressView(RuntimeEnvironment.getApplication()).apply { size = 100; setSpeed(10) }
        val sweeps = mutableListOf<Float>()
        // This Canvas records each sweep handed to drawArc; each drawProgress call here records
        // two arcs, the track then the value, so indices 1 and 3 are the value arcs.
        val canvas = object : Canvas() {
            override fun drawArc(oval: RectF, start: Float, sweep: Float, useCenter: Boolean, paint: Paint) { sweeps += sweep }
        }
        ring.startCountdown()
        shadowOf(Looper.getMainLooper()).idle()
        ring.drawProgress(canvas) // nothing counted yet: no arc over the track
        // Four seconds at speed 10 bring the value to 20 of 100; 20 / 100 × −360 gives the −72°
        // sweep checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        ring.drawProgress(canvas) // counted up: the arc of the value, 20 of 100
        assertEquals(0f, sweeps[1], 0.01f)
        assertEquals(-72f, sweeps[3], 0.01f)
    }

    @Test
    fun thePickedHourIsKeptAndCountedDown() {
        // Driving, timed passenger mode and drivingMode 1 must all be set before the activity is
        // built, so that it shows the time dialog.
        MainManager.isDriving = true
        MainManager.isTimedPassenger = true
        DrivingPreferences.drivingMode = 1
        // the trip screen, as the company home's chart opens it
        val screen = Robolectric.buildActivity(RouteDangerousBehaviorActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RouteDangerousBehaviorActivity::class.java).putExtra("id", 1)).setup()
        val activity = screen.get()
        val passenger = activity.requireViewById<PassengerView>(R.id.pop_shadow)
        val dialog = waitFor("the time dialog") { activity.supportFragmentManager.findFragmentByTag("distractedTimeDialog")?.view }
        // Confirming without changing anything accepts the dialog's preset hour.
        dialog.requireViewById<View>(R.id.btn_confirm).performClick()

        waitFor("the countdown") { passenger.visibility == View.VISIBLE }
        assertTrue(MainManager.passengerMode)
        // An hour from the moment of confirming, less the time the waits took, falls between 58
        // and 60 minutes.
        val left = DrivingPreferences.finishTime - System.currentTimeMillis()
        assertTrue(left in 58 * 60_000L..60 * 60_000L)
        waitFor("the time left") { passenger.requireViewById<TextView>(R.id.tv_left_time).text.endsWith("分钟") }
        // The server's finishTimes table holds exactly one row with the 60 minutes that were
        // picked.
        assertEquals(60, server.store.table("finishTimes").single()["time"].asInt)
        // The activity is taken down here so that its countdown does not run on after the test.
        screen.pause().stop().destroy()
    }
}
