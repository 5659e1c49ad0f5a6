package com.velviren.driving.view.widget

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.manager.MainManager
import com.velviren.driving.R
import com.velviren.driving.ui.fragment.MainTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Passenger mode while driving: the picked hour goes to the server, comes back as the end, and the view counts down. */
@RunWith(RobolectricTestRunner::class)
class PassengerModeTest : MainTestSupport() {

    @After
    fun notDriving() {
        MainManager.isDriving = false
        MainManager.isTimedPassenger = false
    }

    @Test
    fun thePickedHourIsKeptAndCountedDown() {
        MainManager.isDriving = true
        MainManager.isTimedPassenger = true
        DrivingPreferences.drivingMode = 1
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val passenger = PassengerView(activity, null)
        activity.setContentView(passenger)
        passenger.bindData(activity)
        val dialog = waitFor("the time dialog") { activity.supportFragmentManager.findFragmentByTag("distractedTimeDialog")?.view }
        dialog.requireViewById<View>(R.id.btn_confirm).performClick()

        waitFor("the countdown") { passenger.visibility == View.VISIBLE }
        assertTrue(MainManager.passengerMode)
        val left = DrivingPreferences.finishTime - System.currentTimeMillis()
        assertTrue(left in 58 * 60_000L..60 * 60_000L)
        waitFor("the time left") { passenger.requireViewById<TextView>(R.id.tv_left_time).text.endsWith("分钟") }
        passenger.release()
        assertEquals(60, server.store.table("finishTimes").single()["time"].asInt)
    }
}
