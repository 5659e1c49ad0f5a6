package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.velviren.driving.ui.activity.common.ServerTestSupport
import org.junit.Before
import org.robolectric.Robolectric
import server.Store

/** The server replacement with a signed-in driver, for the tests of the main screen's tabs. */
abstract class MainTestSupport : ServerTestSupport() {
    lateinit var driver: Store.User

    @Before
    fun signInDriver() {
        driver = signIn()
    }

    /** Shows the tab's fragment on a screen of its own, as the main screen holds it. */
    fun <T : Fragment> show(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** A trip the recording part would have stored for the driver. */
    fun trip(id: Int, startTime: String, distance: Double, duration: Double, score: Double) {
        server.store.table("journeys").add(JsonObject().apply {
            addProperty("id", id)
            addProperty("userId", driver.id.toString())
            addProperty("startTime", startTime)
            addProperty("endTime", startTime.substring(0, 11) + "09:00:00")
            addProperty("startingLocation", "起点")
            addProperty("endLocation", "终点")
            addProperty("totalDistance", distance * 1000)
            addProperty("detailNumber", 0)
            addProperty("isDeal", 1)
            addProperty("distance", distance)
            addProperty("duration", duration)
            addProperty("score", score)
            addProperty("type", 1)
        })
    }
}
