/*
 * Polls until the ViewPager's adapter holds three pages. takeIf turns any other count into null,
 * so waitFor keeps waiting. The second test recreates the activity, as on a configuration change,
 * and checks the new pager again has three pages and shows a step's text once.
 */
package com.velviren.driving.account

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.velviren.driving.R
import com.velviren.driving.ui.activity.common.PicGuideActivity
import org.junit.Assert.assertEquals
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

    @Test
    fun aRecreatedGuideStillShowsItsStep() {
        val controller = Robolectric.buildActivity(PicGuideActivity::class.java).setup()
        waitFor("guide pages") { controller.get().requireViewById<ViewPager>(R.id.view_pager).adapter?.count?.takeIf { it == 3 } }
        controller.recreate()
        // The pager is looked up again, since recreate() replaces the activity and its views.
        val pager = controller.get().requireViewById<ViewPager>(R.id.view_pager)
        waitFor("guide pages") { pager.adapter?.count?.takeIf { it == 3 } }
        val shown = ArrayList<View>()
        pager.findViewsWithText(shown, "允许定位和活动识别", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, shown.size)
    }
}
