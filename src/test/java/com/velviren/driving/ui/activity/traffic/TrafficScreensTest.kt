package com.velviren.driving.ui.activity.traffic

import androidx.recyclerview.widget.RecyclerView
import com.velviren.driving.R
import com.velviren.driving.ui.fragment.MainTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The traffic sign screens, opened as the app opens them, show what the server keeps. */
@RunWith(RobolectricTestRunner::class)
class TrafficScreensTest : MainTestSupport() {

    @Test
    fun shorthandScreenListsTheSignTypesFromTheServer() {
        val activity = Robolectric.buildActivity(TrafficShorthandActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_traffic_sign)!!
        waitFor("the sign types") { list.adapter!!.itemCount.takeIf { it == 2 } }
        assertEquals(2, list.adapter!!.itemCount)
    }
}
