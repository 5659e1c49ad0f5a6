package com.velviren.driving.account

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.driving.prefs.DrivingPreferences
import com.velviren.driving.R
import com.velviren.driving.ui.activity.user.WorkingHourActivity
import com.velviren.driving.ui.adapter.common.WorkHourAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Recording mode: turning off recording by working hours hides the hours, is kept by the server and read back when the screen opens again. */
@RunWith(RobolectricTestRunner::class)
class RecordingModeTest : AccountTestSupport() {

    @Test
    fun switchingOffWorkingHourRecordingIsSentAndEmptiesTheHours() {
        val activity = Robolectric.buildActivity(WorkingHourActivity::class.java).setup().get()
        val adapter = activity.requireViewById<RecyclerView>(R.id.rv_work_hour).adapter as WorkHourAdapter
        val header = waitFor("the mode header") { adapter.headerLayout }
        val mode = header.requireViewById<CompoundButton>(R.id.sw_mode)
        assertTrue(mode.isChecked)
        assertTrue(adapter.data.isNotEmpty())

        header.requireViewById<View>(R.id.cl_mode_switch).performClick()
        assertFalse(mode.isChecked)
        assertEquals(0, adapter.data.size)
        waitFor("the kept mode") { user.userConfig.get("isAutomatic")?.asInt == 2 }

        // the user's info comes again with the mode, and the screen opened again shows it
        waitFor("the user's info") { DrivingPreferences.automatic == 2 }
        val again = Robolectric.buildActivity(WorkingHourActivity::class.java).setup().get()
        val hours = again.requireViewById<RecyclerView>(R.id.rv_work_hour).adapter as WorkHourAdapter
        assertFalse(waitFor("the mode header") { hours.headerLayout }.requireViewById<CompoundButton>(R.id.sw_mode).isChecked)
        assertEquals(0, hours.data.size)
    }
}
