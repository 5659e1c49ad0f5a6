package com.velviren.driving.account

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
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

/** Recording mode: turning off recording by working hours hides the hours and is kept by the server. */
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
    }
}
