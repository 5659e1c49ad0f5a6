/*
 * Tests the trips tab of RouteFragment against trips stored with trip(): its list order and
 * totals, changing a trip's type, the block on a trip whose change is pending, and opening a
 * trip's detail. openOneTrip stores one trip and lays out the list, so that row 0 exists before
 * any click.
 */
package com.velviren.driving.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.driving.prefs.DrivingPreferences
import com.velviren.driving.R
import com.velviren.driving.ui.activity.route.DrivingRouteDangerousBehaviorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trips tab lists the driver's trips from the server; a trip's type can be changed there, and a tap opens the trip. */
@RunWith(RobolectricTestRunner::class)
class RouteFragmentTest : MainTestSupport() {

    @Test
    fun tripsTabListsTheServersTripsAndTheirTotals() {
        trip(1, "2026-12-01 08:00:00", 10.0, 600.0, 80.0)
        trip(2, "2026-12-02 08:00:00", 20.0, 1200.0, 90.0)

        val fragment = show(RouteFragment())

        // Rows are polled until the adapter holds data; the expected order is the newest trip
        // first.
        val rows = waitFor("the trips") { fragment.routeAdapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(2, 1), rows.map { it.id })
        // The layout shows "0次" until the server's totals come.
        waitFor("the totals") { fragment.binding.tvTotalCount.text.takeIf { it.endsWith("次") && it.toString() != "0次" } }
        // The totals are two trips and 10 + 20 = 30 km, with the server's figures.
        assertEquals("2次", fragment.binding.tvTotalCount.text.toString())
        assertEquals("30公里", fragment.binding.tvTotalM.text.toString())
    }

    /** The trips tab with one trip of the driver, its row laid out on a phone's screen. */
    private fun openOneTrip(pending: Boolean = false): RouteFragment {
        trip(1, "2026-12-01 08:00:00", 10.0, 600.0, 80.0)
        // Marking the stored JSON row with approveStatus 0 has to happen before the fragment loads
        // it, so the row arrives as pending.
        if (pending) server.store.table("journeys")[0].addProperty("approveStatus", 0)
        val fragment = show(RouteFragment())
        waitFor("the trips") { fragment.routeAdapter?.data?.takeIf { it.isNotEmpty() } }
        val list: RecyclerView = fragment.binding.rvRoute
        // An exact phone-sized measure and layout make the RecyclerView create its rows; without
        // them getChildAt(0) is null and the clicks below fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return fragment
    }

    @Test
    fun changingATripsTypeIsKeptByTheServerAndShownInTheList() {
        val fragment = openOneTrip()

        // 因私: type 2
        fragment.binding.rvRoute.getChildAt(0).findViewById<View>(R.id.tv_type_2)!!.performClick()

        // The row's type changes only after the server answers; the store must then hold 2 as
        // well.
        waitFor("the changed row") { fragment.routeAdapter!!.data[0].type.takeIf { it == 2 } }
        assertEquals(2, server.store.table("journeys")[0]["type"].asInt)
    }

    @Test
    fun aBusinessTripWhoseChangeIsPendingIsNotChangedAgain() {
        // With the preference set to 1 and the trip pending, the tap must give the toast and must
        // not open the approval dialog.
        DrivingPreferences.approveStatus = 1
        val fragment = openOneTrip(pending = true)

        fragment.binding.rvRoute.getChildAt(0).findViewById<View>(R.id.tv_type_2)!!.performClick()

        assertEquals("行程变更审批中", latestToast())
        assertNull(fragment.childFragmentManager.findFragmentByTag("showApproveDialog"))
    }

    @Test
    fun tappingATripOpensItsDetail() {
        val fragment = openOneTrip()

        fragment.binding.rvRoute.getChildAt(0).findViewById<View>(R.id.route_view)!!.performClick()

        // started returns the intent the activity launched; the default of -1 makes a missing id
        // extra fail the check.
        val detail = started(fragment.requireActivity(), DrivingRouteDangerousBehaviorActivity::class.java)
        assertEquals(1, detail.getIntExtra("id", -1))
    }
}
