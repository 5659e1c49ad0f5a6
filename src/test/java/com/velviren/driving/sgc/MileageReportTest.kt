/*
 * Seeds three trips, opens the mileage report, sets both range pickers to their default dates and
 * runs the query. It then checks the total distance shown, sends the report by e-mail and checks
 * the row the test server stored. Each date pick goes through the fragment tagged DateSheetDialog.
 * Every step waits for its asynchronous answer before the next tap.
 */
package com.velviren.driving.sgc

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.velviren.driving.R
import com.velviren.driving.sgc.activities.tools.MileageReportActivity
import com.velviren.driving.ui.fragment.MainTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Mileage report: the picked range's kept trips are summed on the screen and mailed to the given address. */
@RunWith(RobolectricTestRunner::class)
class MileageReportTest : MainTestSupport() {

    @Test
    fun theRangesMileageIsShownAndMailed() {
        // Trips 1 and 2 are dated today and trip 3 the day before. The range confirmed on the
        // pickers' defaults therefore takes the first two and leaves out the third.
        val today = java.time.LocalDate.now()
        trip(1, "$today 08:00:00", 20.5, 1800.0, 90.0)
        trip(2, "$today 07:00:00", 10.0, 900.0, 80.0)
        trip(3, "${today.minusDays(1)} 08:00:00", 7.0, 600.0, 70.0)
        val activity = Robolectric.buildActivity(MileageReportActivity::class.java).setup().get()
        // each picker's date sheet, confirmed on its default: now
        fun pick(view: Int) {
            activity.requireViewById<View>(view).performClick()
            val sheet = waitFor("the date sheet") { activity.supportFragmentManager.findFragmentByTag("DateSheetDialog")?.view }
            sheet.requireViewById<View>(R.id.btn_confirm).performClick()
            // The next pick must not find this sheet still attached, so the helper waits until it
            // is gone.
            waitFor("the sheet to close") { activity.supportFragmentManager.findFragmentByTag("DateSheetDialog") == null }
        }
        pick(R.id.view_start_time)
        pick(R.id.view_end_time)
        activity.requireViewById<View>(R.id.btn_query).performClick()
        val desc = activity.requireViewById<TextView>(R.id.tv_desc)
        // Only today's trips count: 20.5 + 10.0 = 30.5, shown with two decimals. Had trip 3's 7.0
        // been included, the text would read 37.50.
        waitFor("the mileage") { desc.text.contains("30.50") }
        assertEquals("当前时间段行驶总公里：30.50公里", desc.text.toString())

        activity.requireViewById<View>(R.id.btn_send).performClick()
        val dialog = waitFor("the e-mail sheet") { activity.supportFragmentManager.findFragmentByTag("ReportDialog") }
        dialog.requireView().requireViewById<EditText>(R.id.et_email).setText("fleet@example.com")
        dialog.requireView().requireViewById<View>(R.id.btn_confirm).performClick()
        // The mileageMails table stays empty until the send completes, so firstOrNull keeps the
        // wait going until then.
        val mail = waitFor("the sent report") { server.store.table("mileageMails").firstOrNull() }
        assertEquals("fleet@example.com", mail["email"].asString)
        // The mailed mileage is the raw sum 30.5, compared exactly (delta 0.0), not the formatted
        // text.
        assertEquals(30.5, mail["mileage"].asDouble, 0.0)
    }
}
