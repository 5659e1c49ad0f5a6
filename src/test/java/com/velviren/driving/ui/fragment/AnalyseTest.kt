/*
 * Tests that AnalyseNewViewModel builds its figures from the trips stored with trip(), and that
 * CenterAnalyseFragment shows one of those beans. loadAnalysis subscribes to the view model's
 * channel before making the request, then waits for the first list to arrive.
 */
package com.velviren.driving.ui.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.velviren.driving.R
import com.velviren.driving.mvvm.viewmodel.AnalyseNewViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.widget.TextView

/** The driving analysis: its figures come from the driver's trips, one page per kind. */
@RunWith(RobolectricTestRunner::class)
class AnalyseTest : MainTestSupport() {

    private fun loadAnalysis(): List<AnalyseNewBean> {
        val viewModel = AnalyseNewViewModel()
        var list: List<AnalyseNewBean>? = null
        // The collector is launched before requestAnalyse so the one-off event is not missed;
        // first() ends the collection after a single list.
        viewModel.viewModelScope.launch { list = viewModel.analyseChannel.flow.first() }
        viewModel.requestAnalyse()
        return waitFor("the analysis") { list }
    }

    @Test
    fun analysisAveragesTheDriversTrips() {
        // Twelve trips on days 01 to 12 of one month, each 10 km over 600 s; trips 1 and 2 score
        // 50 and the other ten score 100.
        for (i in 1..12) trip(i, "2026-11-%02d 08:00:00".format(i), 10.0, 600.0, if (i <= 2) 50.0 else 100.0)

        val score = loadAnalysis().first { it.analyseType == "驾驶评分" }

        // the last ten trips are all 100; over all twelve two of them were 50
        assertEquals(100.0, score.tenData, 0.0)
        // (2 × 50 + 10 × 100) / 12 = 1100 / 12 ≈ 91.67; the small tolerance absorbs floating-point
        // division.
        assertEquals(1100.0 / 12, score.allData, 1e-9)
    }

    @Test
    fun analysisPageShowsTheLastTenAllAndMonthWithTheUnit() {
        trip(1, "2026-11-01 08:00:00", 10.0, 600.0, 80.0)
        val bean = loadAnalysis().first { it.analyseType == "行驶里程" }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The bean is set before commitNow, so the view is created with it already in place.
        val page = CenterAnalyseFragment.createInstance().apply { setAnalyseBean(bean) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val root = page.requireView()
        // With a single 10 km trip, the last-ten figure and the all-trips figure are both 10.0.
        assertEquals("10.0公里", root.requireViewById<TextView>(R.id.tv_low_value).text.toString())
        assertEquals("10.0公里", root.requireViewById<TextView>(R.id.tv_mid_value).text.toString())
        assertEquals("近10次行程", root.requireViewById<TextView>(R.id.tv_low).text.toString())
        // no trip this month
        assertEquals("0.0公里", root.requireViewById<TextView>(R.id.tv_high_value).text.toString())
        assertEquals("您的表现", root.requireViewById<TextView>(R.id.tv_high).text.toString())
    }
}
