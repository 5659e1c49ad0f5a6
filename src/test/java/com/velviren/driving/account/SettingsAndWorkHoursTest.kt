/*
 * Checks settings and working hours on SettingActivity, WorkingHourActivity and UserViewModel
 * against the test server. A settings switch is flipped, and its value is looked for both in the
 * server's user config and in DrivingPreferences. A working day is changed through its row's
 * dialog, and the screen is then opened again to read the change back. Reversed time ranges,
 * whether sent from the view model or picked in the time picker, are shown to be refused without
 * reaching the server.
 */
package com.velviren.driving.account

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.WorkHour
import com.gyf.cactus.core.manager.MainManager
import com.velviren.driving.R
import com.velviren.driving.ui.activity.common.SettingActivity
import com.velviren.driving.ui.activity.user.WorkingHourActivity
import com.velviren.driving.ui.adapter.common.WorkHourAdapter
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.DateUtils2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsAndWorkHoursTest : AccountTestSupport() {

    @Test
    fun aSettingsSwitchIsKeptOnThePhoneAndByTheServer() {
        // The config starts as a copy of the server's with scoreOpen at 0, so the score switch
        // starts off.
        user.userConfig = server.data.getAsJsonObject("userConfig").deepCopy().apply { addProperty("scoreOpen", 0) }
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        fun switchOf(id: Int) = activity.requireViewById<View>(id).requireViewById<CompoundButton>(R.id.sw_me)
        // The weather push switch turning on is taken as the sign that the user info has arrived
        // and the switches are bound.
        waitFor("user info") { switchOf(R.id.me_view_push_weather).isChecked }
        val switch = switchOf(R.id.me_view_push_score)
        assertEquals(false, switch.isChecked)

        switch.isChecked = true
        waitFor("stored") { user.userConfig.get("scoreOpen")?.asInt == 1 }
        assertEquals(1, DrivingPreferences.scoreOpen)
    }

    /**
     * Serialises seven WorkHour entries numbered 1 to 7; day 1 gets the given times and the others
     * get 08:00 to 18:00.
     */
    private fun week(start: String, end: String) = MainManager.gson.toJson(
        (1..7).map { WorkHour(it, "day$it", if (it == 1) start else "08:00", if (it == 1) end else "18:00", 1) })

    @Test
    fun aDayChangedOnTheScreenIsKeptAndShownWhenItOpensAgainAndAReversedRangeIsRefused() {
        val activity = Robolectric.buildActivity(WorkingHourActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.rv_work_hour)
        waitFor("hours") { (list.adapter as WorkHourAdapter).data.isNotEmpty() }
        // Monday (after the header): no recording that day
        waitFor("Monday's row") { list.findViewHolderForAdapterPosition(1) }.itemView.requireViewById<View>(R.id.btn_setting).performClick()
        waitFor("the choice") { activity.supportFragmentManager.findFragmentByTag("DrivesTypeDialog")?.view }
            .requireViewById<View>(R.id.tv_no_record).performClick()
        // the screen loads the saved week again, which the recording's working-time rule reads
        waitFor("the kept week") { DateUtils2.getWorkTimes()[1] == ",,2" }

        val again = Robolectric.buildActivity(WorkingHourActivity::class.java).setup().get()
        val adapter = waitFor("hours") { (again.requireViewById<RecyclerView>(R.id.rv_work_hour).adapter as WorkHourAdapter).takeIf { it.data.isNotEmpty() } }
        // Data index 0 is Monday, since the header sits outside the data; its type is now 2, while
        // Tuesday at index 1 keeps its 18:00 end.
        assertEquals(2, adapter.data[0].type)
        assertEquals("18:00", adapter.data[1].endTime)

        val vm = UserViewModel()
        val refused = first(vm.updateWorkHourModel)
        // Monday from 19:00 to 07:00 ends before it starts, so the update is answered false.
        vm.updateWorkHour(week("19:00", "07:00"))
        assertEquals(false, waitFor("refused") { refused() }.value)
    }

    @Test
    fun aTimeOnTheWrongSideOfTheOtherEndOnALaterDayIsRefusedAndTheWeekStays() {
        val activity = Robolectric.buildActivity(WorkingHourActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.rv_work_hour)
        waitFor("hours") { (list.adapter as WorkHourAdapter).data.isNotEmpty() }
        // Tuesday (after the header and Monday) to end at 07:00, before its 08:00 start, then to start at 19:00, after its 18:00 end
        for ((time, hour) in listOf(R.id.tv_work_end_time to "07", R.id.tv_work_start_time to "19")) {
            // Cleared each round so that latestToast reads only the toast from this round's pick.
            ShadowToast.reset()
            waitFor("Tuesday's row") { list.findViewHolderForAdapterPosition(2) }.itemView.requireViewById<View>(time).performClick()
            // Only a picker attached to the window is taken, so a detached one left from the
            // previous round does not pass.
            val picker = waitFor("the time picker") { activity.supportFragmentManager.findFragmentByTag("MaterialTimePicker")?.view?.takeIf { it.isAttachedToWindow } }
            picker.requireViewById<View>(com.google.android.material.R.id.material_hour_text_input)
                .requireViewById<EditText>(com.google.android.material.R.id.material_timepicker_edit_text).setText(hour)
            // The hour typed into the picker's text field is confirmed with OK, and either value
            // puts Tuesday's range out of order.
            picker.requireViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
            assertEquals("时间范围选择错误，请重新选择", waitFor("the refusal") { latestToast() })
            repeat(10) { shadowOf(Looper.getMainLooper()).idle() }
        }
        // Tuesday's start is still 08:00 after both refusals.
        assertEquals("08:00", (list.adapter as WorkHourAdapter).data[1].startTime)

        // nothing is sent, so the server keeps the whole week
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(server.store.table("workHours").isEmpty())
        assertEquals(5, (list.adapter as WorkHourAdapter).data.size)
    }
}
