package com.velviren.driving.ui.fragment

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A company driver's me tab shows the mileage driven against the mileage target. */
@RunWith(RobolectricTestRunner::class)
class CompanyMeTabTest : MainTestSupport() {

    @Test
    fun meTabShowsTheDrivenMileageAgainstTheTarget() {
        trip(1, "2026-12-01 08:00:00", 10.0, 600.0, 80.0)
        trip(2, "2026-12-02 08:00:00", 20.0, 1200.0, 90.0)
        val fragment = show(CompanyMeFragment())

        waitFor("the mileage") { fragment.binding.tvComplete.text.toString() == "30" }
        // no target set for the user: 1000 km
        assertEquals("公里/1000公里", fragment.binding.tvTarget.text.toString())
        assertEquals(30f, fragment.binding.slider.value, 0f)
    }
}
