/*
 * Opens the trip detail screen on a single trip held in the server's journeys table and checks
 * that the driver's actions there reach both the server and the screen. openDetail gives that trip
 * one hard-braking event and hands the same row to RouteDataHolder as parsed Records. It then
 * starts DrivingRouteDangerousBehaviorActivity with the trip's id and waits until routeDetail is
 * loaded. Each test then presses the type button, fills in the reason dialog or sends an appeal.
 * It compares the in-memory Records, the stored row and the toast.
 */
package com.velviren.driving.ui.activity.route

import android.content.Intent
import android.widget.EditText
import app.driving.prefs.DrivingPreferences
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.gyf.cactus.core.net.driving.bean.Records
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.ApproveDialog
import com.velviren.driving.ui.fragment.MainTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The trip detail screen answers what the driver asks there: a type change, a change request and an appeal. */
@RunWith(RobolectricTestRunner::class)
class TripDetailResultsTest : MainTestSupport() {

    /**
     * Returns the screen together with the very Records object it was given, so tests can watch
     * changes the screen makes to that object.
     */
    private fun openDetail(): Pair<DrivingRouteDangerousBehaviorActivity, Records> {
        trip(7, "2026-11-02 08:00:00", 20.0, 1800.0, 90.0)
        // one hard braking (kind 1) on the trip
        server.store.table("journeys").single().add("detailDaoList", JsonArray().apply {
            add(JsonObject().apply { addProperty("dangerousBehavior", 1) })
        })
        // Parsed after the event was added, so the screen and the server start from the same row.
        val records = Gson().fromJson(server.store.table("journeys").single(), Records::class.java)
        // Must be set before buildActivity, because setup() runs the activity's creation straight
        // away.
        RouteDataHolder.routeRecords = records
        val intent = Intent(RuntimeEnvironment.getApplication(), DrivingRouteDangerousBehaviorActivity::class.java).putExtra("id", 7)
        val detail = Robolectric.buildActivity(DrivingRouteDangerousBehaviorActivity::class.java, intent).setup().get()
        // the trip's row takes its record once the detail has come
        waitFor("the trip's detail") { detail.routeDetail }
        return detail to records
    }

    @Test
    fun aTypeChangedOnTheDetailIsKeptOnTheShownTrip() {
        val (detail, records) = openDetail()

        // 因私: type 2
        detail.viewBinding.routeView.requireViewById<android.view.View>(R.id.btn_personal).performClick()

        // Waits on the shared Records object, which changes only once the server has answered; the
        // stored row must then hold the same type.
        waitFor("the changed trip") { records.type == 2 }
        assertEquals(2, server.store.table("journeys")[0]["type"].asInt)
    }

    @Test
    fun aChangeThatNeedsApprovalIsSentWithItsReasonAndShownAsPending() {
        // This preference value is what sends the type change through the reason dialog looked up
        // below.
        DrivingPreferences.approveStatus = 1
        val (detail, records) = openDetail()

        detail.viewBinding.routeView.requireViewById<android.view.View>(R.id.btn_personal).performClick()
        // The dialog is found by its tag and may only appear after the looper has run, hence the
        // wait.
        val dialog = waitFor("the reason dialog") { detail.supportFragmentManager.findFragmentByTag("showApproveDialog") as ApproveDialog? }
        dialog.requireView().requireViewById<EditText>(R.id.tv_message_content).setText("公司用车")
        dialog.requireView().requireViewById<android.view.View>(R.id.btn_confirm).performClick()

        waitFor("the answer") { latestToast() == "您的变更申请已提交" }
        // approveStatus 0 on the shown trip is the pending state, and the typed reason is stored
        // on the trip's row.
        assertEquals(0, records.approveStatus)
        assertEquals("公司用车", server.store.table("journeys")[0]["approveReason"].asString)
    }

    @Test
    fun anAppealFromTheDetailIsAcknowledged() {
        val (detail, _) = openDetail()
        // The single braking event added by openDetail; the appeal names it by its id.
        val event = detail.routeDetail!!.brakesList!!.first()

        // The appeal goes straight through the screen's view model. Only the server's
        // acknowledgement toast is checked.
        detail.routeInfoViewModel.requestComplain(event.id, "前车急停")

        waitFor("the answer") { latestToast() == "已收到您的申诉，我们会尽快处理" }
    }
}
