package com.velviren.driving.ui.fragment

import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.driving.prefs.DrivingPreferences
import com.dinuscxj.progressbar.CircleProgressBar
import com.gyf.cactus.core.net.driving.bean.DangerousBean
import com.gyf.cactus.core.net.driving.bean.RecordRoute
import com.velviren.driving.R
import com.velviren.driving.mvvm.bean.CenterBean
import com.velviren.driving.mvvm.viewmodel.CenterViewModel
import com.velviren.stepcounter.utils.DateUtils2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The personal home loads its totals, score, trend trips and work hours from the server, and shows the distance on its target clock; the home's and the trip detail's beans come back whole from a parcel. */
@RunWith(RobolectricTestRunner::class)
class CenterHomeTest : MainTestSupport() {

    private fun loadHome(request: CenterViewModel.() -> Unit = { requestCenterData() }): CenterBean {
        val viewModel = CenterViewModel()
        var bean: CenterBean? = null
        viewModel.viewModelScope.launch { bean = viewModel.centerEvents.flow.first() }
        viewModel.request()
        return waitFor("the home data") { bean }
    }

    /** The bean written to a parcel and read back, as a Bundle or an Intent's extras keep it. */
    private inline fun <reified T : Parcelable> parcelled(bean: T): T {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(bean, 0)
        parcel.setDataPosition(0)
        return parcel.readParcelable(T::class.java.classLoader, T::class.java)!!.also { parcel.recycle() }
    }

    @Test
    fun homeShowsTheServersTotalsScoreAndTrips() {
        trip(1, "2026-12-01 08:00:00", 10.0, 600.0, 80.0)
        trip(2, "2026-12-02 08:00:00", 20.0, 1200.0, 90.0)

        val bean = loadHome()

        assertEquals(200, bean.code)
        assertEquals(2, bean.routeTopNumber!!.numbers)
        assertEquals(30.0, bean.routeTopNumber!!.distance, 0.0)
        assertEquals(85.0, bean.centerTotalModel!!.score, 0.0)
        assertTrue(bean.centerTotalModel!!.isOk)
        // newest first, as the trend reads them
        assertEquals(listOf(2, 1), bean.journeyHomeData!!.map { it.id })
        // the work hours came with the home page and are where the recording part reads them
        assertEquals("08:00,18:00,1", DateUtils2.getWorkTimes()[1])
    }

    @Test
    fun homeTabShowsADistanceThatIsNotWholeOnItsTargetClock() {
        trip(1, "2026-12-01 08:00:00", 12.4, 600.0, 80.0)
        trip(2, "2026-12-02 08:00:00", 30.0, 1200.0, 90.0)
        val fragment = show(CenterFragment())

        val clock = fragment.binding.actionItem4
        waitFor("the distance") { clock.requireViewById<TextView>(R.id.tv_complete).text.toString() == "42.4" }
        // the bar takes the whole kilometres
        assertEquals(42, clock.requireViewById<CircleProgressBar>(R.id.pb_clock).progress)
    }

    @Test
    fun beansComeBackWholeFromAParcel() {
        // the company home as the server sends it, with its score, analysis pages and articles
        val home = parcelled(loadHome { requestCompanyCenterData() })

        assertEquals(200, home.code)
        assertFalse(home.centerTotalModel!!.isOk)
        assertEquals(0, home.routeTopNumber!!.numbers)
        assertEquals("驾驶评分", home.analyseData!!.first().analyseType)
        assertEquals("雨天驾驶安全指南", home.articleResponse!!.pageArticle!!.records!!.first().mainTitle)

        // a risk chip of the trip detail, with its events
        val chip = parcelled(DangerousBean().apply { type = 5; num = 1; text = "超速"; isSelected = true; datas = listOf(RecordRoute().apply { id = "e1" }) })
        assertEquals(listOf(5, 1, "超速", true, "e1"), listOf(chip.type, chip.num, chip.text, chip.isSelected, chip.datas?.single()?.id))
    }

    @Test
    fun signedOutHomeCarriesTheRefusalAndNoData() {
        DrivingPreferences.token = ""

        val bean = loadHome()

        assertEquals(508, bean.code)
        assertNull(bean.routeTopNumber)
        assertNull(bean.centerTotalModel)
    }
}
