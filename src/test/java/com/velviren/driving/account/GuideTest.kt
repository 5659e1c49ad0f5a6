package com.velviren.driving.account

import androidx.viewpager.widget.ViewPager
import com.velviren.driving.R
import com.velviren.driving.ui.activity.common.PicGuideActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideTest : AccountTestSupport() {

    @Test
    fun thePictureGuideShowsTheServersStepsAndAClosingPage() {
        val activity = Robolectric.buildActivity(PicGuideActivity::class.java).setup().get()
        val pager = activity.requireViewById<ViewPager>(R.id.view_pager)
        waitFor("guide pages") { pager.adapter?.count?.takeIf { it == 3 } }
    }
}
