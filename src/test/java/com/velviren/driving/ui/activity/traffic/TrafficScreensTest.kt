/*
 * Robolectric tests that open the traffic sign, collection, regulation, test and shorthand screens
 * against the server from MainTestSupport, then check what they list and draw. Two more tests
 * check the option-row adapters. Each screen test builds an activity and then polls with waitFor
 * until the asynchronous load has filled the view, and only then asserts. reboundRow lays out a
 * one-row list twice, so the second item is bound into a row the first item already styled. Any
 * colouring left over from the graded state shows up there.
 */
package com.velviren.driving.ui.activity.traffic

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loveddt.com.bean.TrafficQuestionOptionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.TrafficRulersOption
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.velviren.driving.R
import com.velviren.driving.ui.activity.trafficrulers.TrafficRulersActivity
import com.velviren.driving.ui.adapter.traffic.TrafficOptionAdapter
import com.velviren.driving.ui.adapter.traffic.TrafficShorthandDetailAdapter
import com.velviren.driving.ui.adapter.trafficrulers.TrafficRulersOptionAdapter
import com.velviren.driving.ui.fragment.MainTestSupport
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.TrafficViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The traffic sign and regulation screens, opened as the app opens them, show what the server keeps. */
@RunWith(RobolectricTestRunner::class)
class TrafficScreensTest : MainTestSupport() {

    @Test
    fun shorthandScreenListsTheSignTypesFromTheServer() {
        val activity = Robolectric.buildActivity(TrafficShorthandActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_traffic_sign)!!
        // The list fills only after the server answers, so this polls; takeIf yields null until
        // exactly two sign types, the number the test server keeps, have arrived.
        waitFor("the sign types") { list.adapter!!.itemCount.takeIf { it == 2 } }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun collectionShowsTheEmptyStateOnceTheLastSignIsCancelled() {
        // The record is saved through a view model of its own before the screen opens, so the
        // screen's first load finds one collected sign; nextEvent returning true shows the server
        // accepted it.
        val viewModel = TrafficViewModel()
        viewModel.saveCollectRecord("3")
        assertEquals(true, nextEvent(viewModel.collectModel))
        val activity = Robolectric.buildActivity(TrafficCenterActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_collect)!!
        waitFor("the collected sign") { list.adapter!!.itemCount == 1 }

        // Cancelling through that other view model leaves the open screen unaware until it
        // reloads, which is why the pull-to-refresh below is needed.
        viewModel.cancelCollect("3")
        assertEquals(true, nextEvent(viewModel.cancelCollectModel))
        // the user pulls the list down once the first refresh has settled
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.traffic_collection_refresh)!!
        // Each poll first idles the main looper for up to a second and then asks for a refresh,
        // and retries until autoRefresh returns true.
        waitFor("the refresh to start") { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); refresh.autoRefresh() }
        val status = activity.findViewById<StatusLayout>(R.id.traffic_collection_status)!!
        // isShow on the StatusLayout is the empty state; the adapter must also be down to zero
        // rows.
        waitFor("the empty state") { status.isShow }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun regulationsScreenDrawsACategoryWithNoQuestionsYet() {
        // a category whose questions are not written yet
        server.route("api/app/peakTrafficRegulation/getIndex") {
            // The single category has questionNum 0 and answerNum 0, the edge case where the row's
            // answered-of-total text has nothing to count.
            JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", 3)
                    addProperty("context", "道路交通安全法实施条例")
                    addProperty("questionNum", 0)
                    addProperty("answerNum", 0)
                })
            }
        }
        val activity = Robolectric.buildActivity(TrafficRulersActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_traffic_rulers)!!
        waitFor("the category row") { list.childCount > 0 }
        val root = activity.window.decorView
        // The whole window is drawn into a bitmap the size of the decor view, so the row's drawing
        // code runs and not only its binding; an exception there fails the test.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        // The num text must start with the answered count, 0, followed by a slash.
        assertTrue(list.getChildAt(0).findViewById<android.widget.TextView>(R.id.num)!!.text.startsWith("0/"))
    }

    @Test
    fun answerSheetOpenAtRotationIsClosedRatherThanShownEmpty() {
        // The controller is kept rather than the activity, because recreate swaps in a new
        // activity and screen.get() afterwards returns that one.
        val screen = Robolectric.buildActivity(TrafficTestActivity::class.java).setup()
        val pager = screen.get().findViewById<RecyclerView>(R.id.rv_pager)!!
        waitFor("the questions") { pager.adapter!!.itemCount == 2 }
        // Tapping cl_answer opens the answer sheet, which the checks find by its fragment tag.
        screen.get().findViewById<android.view.View>(R.id.cl_answer)!!.performClick()
        waitFor("the sheet") { screen.get().supportFragmentManager.findFragmentByTag("TrafficSheetFragment") }

        // After the recreate, the fragment manager of the new activity must end up without the
        // sheet fragment.
        screen.recreate()
        waitFor("the sheet closed") { screen.get().supportFragmentManager.findFragmentByTag("TrafficSheetFragment") == null }
    }

    @Test
    fun shorthandPageRestoredAtRotationStillListsTheSignsOfItsType() {
        // The typeId extra "1" picks the sign type; recreate runs straight away, so the page that
        // is checked is one restored from saved state.
        val screen = Robolectric.buildActivity(TrafficShorthandDetailActivity::class.java, Intent().putExtra("typeId", "1")).setup()
        screen.recreate()
        // The page is taken as the first fragment that has reached resumed.
        val page = waitFor("the restored page") { screen.get().supportFragmentManager.fragments.firstOrNull { it.isResumed } }
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_traffic_detail)!!
        waitFor("the two signs of type 1") { (list.adapter as TrafficShorthandDetailAdapter).data.size == 2 }
    }

    /** Lays out a one-row option list of [first], then binds that same row again to [second] after [between]. */
    private fun <T> reboundRow(adapter: BaseQuickAdapter<T, BaseViewHolder>, first: T, second: T, between: () -> Unit = {}): View {
        // A bare RecyclerView on the application context is enough; no activity hosts it.
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = adapter
        for (item in listOf(first, second)) {
            // between runs after the first item's layout and before the second bind, so a test can
            // change adapter state as the screen would between questions.
            if (item === second) between()
            adapter.setNewData(listOf(item))
            // Exact 1080x1920 measure and layout make the RecyclerView create and bind a child;
            // without them getChildAt(0) would return null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        return list.getChildAt(0)
    }

    /**
     * Reads the solid colour of the card's GradientDrawable; the casts and !! throw if the
     * background is another drawable or has no colour set.
     */
    private fun View.cardColour() = (findViewById<View>(R.id.card_option)!!.background as GradientDrawable).color!!.defaultColor

    @Test
    fun aGradedSignOptionRowReboundToAnUnpickedWrongOptionLosesItsGreenCard() {
        // With showResult on, the first item (right and picked) is drawn graded; the second item
        // (wrong, unpicked) must go back to a white card.
        val adapter = TrafficOptionAdapter().apply { showResult = true }
        val row = reboundRow(adapter, TrafficQuestionOptionBean(isRight = 1, isSelected = 1), TrafficQuestionOptionBean(isRight = 0))
        assertEquals(Color.WHITE, row.cardColour())
    }

    @Test
    fun aGradedRegulationOptionRowReboundToTheNextUnansweredQuestionIsPlain() {
        val adapter = TrafficRulersOptionAdapter().apply { complete = true }
        // complete is switched off between the binds, as when moving on to an unanswered question;
        // the row must return to a white card and black option text.
        val row = reboundRow(adapter, TrafficRulersOption(isRight = 1, isSelected = 1), TrafficRulersOption(isRight = 0)) { adapter.complete = false }
        assertEquals(Color.WHITE, row.cardColour())
        assertEquals(Color.BLACK, row.findViewById<TextView>(R.id.tv_option)!!.currentTextColor)
    }
}
