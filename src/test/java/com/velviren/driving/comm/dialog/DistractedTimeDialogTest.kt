/*
 * Drives DistractedTimeDialog in a bare activity, setting its wheel and confirming it, to check
 * the text shown and the value passed to the listener.
 */
package com.velviren.driving.comm.dialog

import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listener.IntListener
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout
import com.velviren.driving.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Passenger mode: the time dialog offers 1 to 4 hours and hands on the pick in minutes. */
@RunWith(RobolectricTestRunner::class)
class DistractedTimeDialogTest {

    @Test
    fun pickedHoursGoOutAsMinutes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked: Int? = null
        DistractedTimeDialog.newInstance(IntListener { picked = it }).show(activity.supportFragmentManager, "time")
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.supportFragmentManager.findFragmentByTag("time")!!.requireView()
        val wheel = view.requireViewById<NumberWheelLayout>(R.id.tl_time).wheelView
        assertEquals(listOf(1, 2, 3, 4), wheel.data)
        // the user turns the wheel to 2 and lets go
        wheel.setDefaultPosition(1)
        // The ACTION_UP stands for letting go of the wheel, which updates the text to the chosen
        // hours.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals("接下来的2小时，不再开始行程。", view.requireViewById<TextView>(R.id.tv_tme_content).text.toString())
        // Only the confirm button passes the pick on.
        assertNull(picked)
        view.requireViewById<TextView>(R.id.btn_confirm).performClick()
        // 2 hours times 60 gives 120 minutes.
        assertEquals(120, picked)
    }
}
