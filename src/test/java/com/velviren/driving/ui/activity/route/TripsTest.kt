/*
 * Checks the trip and report features end to end. Trips are written straight into the server's
 * journeys table or uploaded as a recorded file, then read back through the view models or the
 * screens that show them. tripWithEvents builds a row with one detail entry per risk kind. receive
 * subscribes to a view model's channel before sending the request, then runs the main looper until
 * the first value arrives. The screen tests build activities with Robolectric, wait for adapters
 * or views to fill, and follow the activities those screens start. RouteDataHolder and the default
 * locale are process-wide, so tests set them before building a screen, and the locale is put back
 * afterwards.
 */
package com.velviren.driving.ui.activity.route

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.gyf.cactus.core.bean.MedalBean
import com.gyf.cactus.core.net.driving.bean.DrivingReport
import com.gyf.cactus.core.net.driving.bean.RankingUiBean
import com.gyf.cactus.core.net.driving.bean.RouteDetailInfo
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.mvvm.bean.ReportBean
import com.velviren.driving.mvvm.viewmodel.MedalViewModel
import com.velviren.driving.mvvm.viewmodel.RankViewModel
import com.velviren.driving.mvvm.viewmodel.ReportViewModel
import com.velviren.driving.mvvm.viewmodel.RouteInfoVieModel
import com.velviren.driving.mvvm.viewmodel.RouteViewModel
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.velviren.driving.R
import com.velviren.driving.ui.activity.common.RankMedalActivity
import com.velviren.driving.ui.adapter.rank.RankingAdapter
import com.velviren.driving.ui.fragment.MainTestSupport
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Store
import com.google.gson.Gson
import android.content.Intent
import android.widget.EditText
import com.velviren.driving.comm.dialog.EmailDialog
import com.velviren.driving.ui.activity.common.MonthReportActivity
import com.velviren.driving.ui.adapter.common.ReportAdapter
import com.velviren.driving.ui.adapter.route.RiskDetailAdapter
import com.velviren.driving.ui.adapter.route.RiskTypeAdapter
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.util.Locale
import android.view.MotionEvent
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.velviren.stepcounter.utils.DateUtils2
import com.gyf.cactus.core.net.driving.bean.Records
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Trips and reports: detail, appeal, monthly report, ranking and medals, from the kept trips. */
@RunWith(RobolectricTestRunner::class)
class TripsTest : MainTestSupport() {

    /** A kept trip with its risk events (dangerousBehavior kinds) and risk counts. */
    private fun tripWithEvents(id: Int, day: String, score: Double, vararg kinds: Int, user: Store.User = driver) {
        // Rows are plain JsonObjects in the store's table. The owner's id goes in as a string, so
        // the row belongs to whichever user is passed.
        server.store.table("journeys").add(JsonObject().apply {
            addProperty("id", id)
            addProperty("userId", user.id.toString())
            addProperty("startTime", "$day 08:00:00")
            addProperty("distance", 20.0)
            addProperty("duration", 1800.0)
            addProperty("score", score)
            // Derived from the kinds, so it always matches the braking entries: kinds 1, 1, 1 give
            // 3.
            addProperty("brakesCount", kinds.count { it == 1 })
            add("detailDaoList", JsonArray().apply {
                // One detail entry per kind, in the order given; a repeated kind adds a separate
                // event.
                kinds.forEach { kind -> add(JsonObject().apply { addProperty("dangerousBehavior", kind) }) }
            })
        })
    }

    /** The first value the view model sends on the channel after the request. */
    private fun <T> receive(scope: kotlinx.coroutines.CoroutineScope, channel: SingleEventChannel<T>, request: () -> Unit): T? {
        // Wrapped in a list so that a null answer still ends the wait. waitFor stops only on a
        // non-null value, and a one-item list holding null is non-null.
        var received: List<T?>? = null
        // Collection is launched before request() runs, so the collector is in place when the view
        // model sends its answer.
        scope.launch { received = listOf(channel.flow.first()) }
        request()
        return waitFor("the answer") { received }[0]
    }

    private fun detail(viewModel: RouteViewModel, id: Int): RouteDetailInfo? =
        receive(viewModel.viewModelScope, viewModel.routeDetailChannel) { viewModel.queryJourneyDetail(id) }

    @Test
    fun aPostedTripShowsItsEventsByKindInItsDetail() {
        // Five events: the assertions below expect two brakes and one each of accelerations,
        // speedings and distractions among them.
        tripWithEvents(7, "2026-11-02", 90.0, 1, 13, 2, 5, 8)
        // Trip 8 belongs to a second user added to the store, so the signed-in driver's request
        // for it must come back empty.
        tripWithEvents(8, "2026-11-02", 90.0, 1, user = server.store.addUser(Store.User()))
        val info = detail(RouteViewModel(), 7)!!

        assertEquals(2, info.routeModel!!.brakesList!!.size)
        assertEquals(1, info.routeModel!!.rapidlyAccelerateList!!.size)
        assertEquals(1, info.routeModel!!.overSpeedList!!.size)
        assertEquals(1, info.routeModel!!.distractionList!!.size)
        assertEquals(4, info.tiredConfig!!.singleDuration)
        // another driver's trip is not found
        assertNull(detail(RouteViewModel(), 8))
    }

    @Test
    fun anEventIsAppealedOnceAndThenShowsInHand() {
        tripWithEvents(7, "2026-11-02", 90.0, 1)
        // single() fails if the detail ever holds more than the one braking event.
        val event = detail(RouteViewModel(), 7)!!.routeModel!!.brakesList!!.single()
        val appeals = RouteInfoVieModel()
        // Each call subscribes afresh and returns the view model's true or false answer for an
        // appeal of that event.
        val complain = { text: String ->
            receive(appeals.viewModelScope, appeals.complainResult) { appeals.requestComplain(event.id, text) }
        }

        assertTrue(complain("前车急停")!!)
        // A fresh detail request shows isAppeal 2 on the appealed event.
        assertEquals(2, detail(RouteViewModel(), 7)!!.routeModel!!.brakesList!!.single().isAppeal)
        // a second appeal of the same event is refused
        assertFalse(complain("再次申诉")!!)
    }

    /**
     * A new view model each time, so an answer from an earlier request cannot be picked up.
     */
    private fun report(year: Int, month: Int): DrivingReport? {
        val viewModel = ReportViewModel()
        return receive(viewModel.viewModelScope, viewModel.drivingReportChannel) { viewModel.requestReport(year, month) }
    }

    @Test
    fun aMonthlyReportsTotalsMatchTheKeptTrips() {
        // Trip 1 falls in the month before, with three brakes. Trips 2 and 3 fall in the requested
        // month.
        tripWithEvents(1, "2026-10-30", 70.0, 1, 1, 1)
        tripWithEvents(2, "2026-11-02", 80.0, 1)
        tripWithEvents(3, "2026-11-05", 100.0)

        val november = report(2026, 11)!!
        // 90 is the mean of the month's scores, 80 and 100. Trip 1's score of 70 lies outside the
        // month and is left out.
        assertEquals(90, november.userScore)
        // Two trips of 20.0 give 40.0. Their two durations of 1800 add up to 3600, which the
        // report gives as 1.0.
        assertEquals(40.0, november.sumDistance!!, 1e-9)
        assertEquals(1.0, november.driveTime!!, 1e-9)
        val brakes = november.dataMonth!!.first { it.analyseType == "急刹车" }
        assertEquals(1.0, brakes.userNum, 0.0)
        // one hard braking in November against three in October
        assertEquals(-2.0, brakes.compareLastNum, 0.0)
        // a month without trips has no report
        assertNull(report(2026, 9))
    }

    @Test
    fun theReportIsSentOnlyToAKnownAddress() {
        // While driver.email is unset, the send answers null and no mail is recorded.
        tripWithEvents(1, "2026-11-02", 80.0)
        val send = {
            val viewModel = ReportViewModel()
            receive<ReportBean>(viewModel.viewModelScope, viewModel.reportBeanChannel) { viewModel.sendReport(2026, 11) }
        }

        assertNull(send())
        // The field is changed on driver directly, and the next send uses the new address.
        driver.email = "driver@example.com"
        assertEquals(11, send()!!.month)
        // The store's reportMails table keeps one row per sent report, holding the address it went
        // to.
        assertEquals("driver@example.com", server.store.table("reportMails").single().get("email").asString)
    }

    private fun ranking(type: Int): RankingUiBean? {
        val viewModel = RankViewModel()
        return receive(viewModel.viewModelScope, viewModel.rankingChannel) { viewModel.requestRank(type) }
    }

    @Test
    fun rankingOrdersTheCompanysDriversByScore() {
        // The driver and 甲 share company 5. 乙 has the best score but belongs to company 6, so it
        // must not appear.
        driver.companyId = 5
        driver.nickName = "我"
        val better = server.store.addUser(Store.User().apply { companyId = 5; nickName = "甲" })
        val outsider = server.store.addUser(Store.User().apply { companyId = 6; nickName = "乙" })
        tripWithEvents(1, "2026-11-02", 80.0)
        tripWithEvents(2, "2026-11-02", 95.0, user = better)
        tripWithEvents(3, "2026-11-02", 99.0, user = outsider)

        // With type 0 the higher score comes first: 95 ahead of 80, which puts the driver's own
        // place at 2.
        val best = ranking(0)!!
        assertEquals(listOf("甲", driver.nickName), best.list!!.map { it.name })
        assertEquals(2, best.driver!!.num)
        // Type 1 lists the same two drivers the other way round, by ascending newest score.
        assertEquals(listOf(80.0, 95.0), ranking(1)!!.list!!.map { it.newestScore })
    }

    @Test
    fun medalsFollowTheTripsDriven() {
        val medals = {
            val viewModel = MedalViewModel()
            receive<MedalBean>(viewModel.viewModelScope, viewModel.medalChannel) { viewModel.requestMedal() }!!
        }
        // Before any trip is kept, no medal is earned.
        assertTrue(medals().userAchieveList!!.isEmpty())

        // A single trip scoring 100 earns two medals at once. recentAchieve here is the second of
        // them.
        tripWithEvents(1, "2026-11-02", 100.0)
        val earned = medals()
        assertEquals(listOf("初次出行", "完美驾驶"), earned.userAchieveList!!.map { it.title })
        assertEquals("完美驾驶", earned.recentAchieve!!.title)
    }

    @Test
    fun theRankingTabListsTheDriversAndTheDriversOwnRow() {
        driver.nickName = "我"
        tripWithEvents(1, "2026-11-02", 80.0)
        val activity = Robolectric.buildActivity(RankMedalActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.rv_rank)

        // The looper keeps running until the adapter holds data, since the list is empty until the
        // response arrives.
        val adapter = waitFor("the ranking") { (list.adapter as RankingAdapter).takeIf { it.data.isNotEmpty() } }
        // The adapter holds one item whose list is the ranking. Here only the driver has a trip,
        // so only the driver appears.
        assertEquals(listOf("我"), adapter.data.single().list!!.map { it.name })
        // The driver's own row shows place 1, as the only ranked driver.
        assertEquals("1", activity.requireViewById<TextView>(R.id.tv_rank).text.toString())
    }

    /** The kept trip as the trip lists hand it to the detail screens (RouteDataHolder). */
    private fun keptRecords(): Records {
        // A deep copy, so createDate and endTime go only into the Records handed to the screen,
        // not into the server's row.
        val row = server.store.table("journeys").single().deepCopy().apply { addProperty("createDate", "2026-11-02 08:00:00"); addProperty("endTime", "2026-11-02 08:30:00") }
        return Gson().fromJson(row, Records::class.java)
    }

    @Test
    fun sharingFromTheDetailOpensTheShareCardWithTheMapsPicture() {
        tripWithEvents(7, "2026-11-02", 86.0, 1, 1, 2, 5)
        // the route the recording part keeps with the trip: recorded points (latitude, longitude, speed, time)
        server.store.table("journeys").single().add("pointOssVo", JsonObject().apply {
            add("records", JsonArray().apply {
                // Five points, 0.001 apart in x and one second apart in time.
                repeat(5) { i -> add(JsonObject().apply { addProperty("x", 30.0 + i / 1000.0); addProperty("y", 120.0); addProperty("speed", 40f); addProperty("time", 1_790_000_000_000 + i * 1000L) }) }
            })
        })
        RouteDataHolder.routeRecords = keptRecords()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, DrivingRouteDangerousBehaviorActivity::class.java).putExtra("id", 7)
        val detail = Robolectric.buildActivity(DrivingRouteDangerousBehaviorActivity::class.java, intent).setup().get()
        // routeBitmap is set once the map picture is ready. The share screen must show this very
        // object.
        val picture = waitFor("the map's picture") { detail.routeBitmap }

        detail.requireViewById<android.view.View>(R.id.iv_share).performClick()
        // The share activity is read off the application's queue of started activities, then built
        // with that intent.
        val opened = waitFor("the share screen") { org.robolectric.Shadows.shadowOf(app).nextStartedActivity }
        val share = Robolectric.buildActivity(JourneyShareActivity::class.java, opened).setup().get()
        // the picture is the map as it is laid out on the detail screen
        val map = detail.requireViewById<android.view.View>(R.id.map_view)
        val shown = (share.requireViewById<android.widget.ImageView>(R.id.iv_map).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // An identity check, not equality: the share screen shows the same Bitmap instance the
        // detail produced.
        assertTrue(shown === picture)
        assertEquals(map.width to map.height, shown.width to shown.height)
        assertEquals("86", share.requireViewById<TextView>(R.id.tv_score).text.toString())
        // Four risk events were given, kinds 1, 1, 2 and 5, and that is the count shown.
        assertEquals("4", share.requireViewById<TextView>(R.id.tv_risk_count).text.toString())
    }

    @Test
    fun theLatestMedalOpensItsDetail() {
        tripWithEvents(1, "2026-11-02", 100.0)
        val activity = Robolectric.buildActivity(RankMedalActivity::class.java).setup().get()
        // The medal tab is a fragment inside RankMedalActivity, and exactly one MedalFragment is
        // expected.
        val medals = activity.supportFragmentManager.fragments.filterIsInstance<com.velviren.driving.ui.fragment.MedalFragment>().single()
        val list = medals.requireView().requireViewById<RecyclerView>(R.id.rv_medal)
        // Two medals for one trip scoring 100, as in medalsFollowTheTripsDriven.
        waitFor("the medals") { list.adapter!!.itemCount == 2 }

        medals.requireView().requireViewById<android.view.View>(R.id.iv_medal).performClick()
        val detail = com.velviren.driving.ui.activity.medal.MedalDetailActivity::class.java
        // Started activities of any other class are taken off the queue and skipped until the
        // medal page appears.
        val opened = waitFor("the medal's page") {
            org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == detail.name }
        }
        val page = Robolectric.buildActivity(detail, opened).setup().get()
        assertEquals("完美驾驶", page.requireViewById<TextView>(R.id.tv_medal).text.toString())
        assertEquals("单次行程得分100分", page.requireViewById<TextView>(R.id.tv_explain).text.toString())
    }

    /** Posts a trip as the recording part uploads it: its recorded lines as a file, then the trip with the file's address. */
    private fun uploadTrip(vararg lines: String) {
        // A plain client outside the app's Retrofit setup. It sends the signed-in token in the
        // token header itself.
        val http = okhttp3.OkHttpClient()
        fun post(path: String, body: okhttp3.RequestBody) = com.google.gson.JsonParser.parseString(http.newCall(
            okhttp3.Request.Builder().url(server.url() + "/love-driving/" + path).header("token", app.driving.prefs.DrivingPreferences.token.orEmpty()).post(body).build()
        ).execute().body!!.string()).asJsonObject
        val file = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("file", "trip.txt",
            lines.joinToString("\n").toRequestBody("text/plain".toMediaType())).build()
        // The data field of the upload's answer is the stored file's address, which the trip then
        // refers to as wayUrl.
        val way = post("api/oss/uploadWithFileName?fileName=trip.txt", file)["data"].asString
        // No risk events are sent with the trip; what the detail later shows must come from the
        // uploaded lines.
        post("api/app/journey/insertJourney", "{\"wayUrl\":\"$way\",\"startTime\":\"2026-11-02 08:00:00\",\"distance\":20.0,\"duration\":1800.0}"
            .toRequestBody("application/json".toMediaType()))
    }

    /** A recorded line (RiskRecorder's 46 fields) with the acceleration's size in g (field 38) and the flags accelerate, brake, emergency brake. */
    private fun line(g: String, flags: String) = (listOf("30.0", "120.0", "1790000000000", "40") + List(23) { "0" } + "risk_diag_v1" +
            List(10) { "0" } + g + List(4) { "0" } + flags.split(",")).joinToString("|")

    @Test
    fun theTripDetailScreenCountsTheUploadedTripsEventsByKindWithTheirGValues() {
        // Four lines: one flagged as an acceleration, one with no flag and two flagged as brakes,
        // with g values 0.452, 0.618 and 0.731.
        uploadTrip(line("0.452000", "1,0,0"), line("0.000000", "0,0,0"), line("0.618000", "0,1,0"), line("0.731000", "0,1,0"))
        RouteDataHolder.routeRecords = keptRecords()
        val id = server.store.table("journeys").single()["id"].asInt
        val intent = Intent(RuntimeEnvironment.getApplication(), DrivingRouteDangerousBehaviorActivity::class.java).putExtra("id", id)
        val detail = Robolectric.buildActivity(DrivingRouteDangerousBehaviorActivity::class.java, intent).setup().get()
        val kinds = detail.requireViewById<RecyclerView>(R.id.rv_risk_type).adapter as RiskTypeAdapter

        waitFor("the events") { kinds.data.isNotEmpty() }
        // 3 matches the three flagged lines together, and 2 matches the two brake lines. The
        // unflagged line adds to neither count.
        assertEquals(3, kinds.data.first { it.type == 0 }.num)
        assertEquals(2, kinds.data.first { it.type == 1 }.num)
        // the events of all kinds, brakes first, each with the G value of its line
        val events = detail.requireViewById<RecyclerView>(R.id.rv_risk_detail)
        waitFor("the first event's G value") {
            // 0.618 is shown rounded to two places with a g suffix, as 0.62g.
            events.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_g)?.text?.toString() == "0.62g"
        }
        // The brakes come first in line order, then the acceleration, each value cut from the six
        // decimals sent to three.
        assertEquals(listOf("0.618", "0.731", "0.452"), (events.adapter as RiskDetailAdapter).data.map { it.gravityValue })
    }

    @Test
    fun theMonthlyReportScreenShowsTheMonthAndSendsItToANewAddress() {
        // The year and month of today's date, so both trips fall in the month the screen opens on.
        val month = LocalDate.now().toString().substring(0, 7)
        tripWithEvents(1, "$month-01", 80.0, 1)
        tripWithEvents(2, "$month-01", 100.0)
        val report = Robolectric.buildActivity(MonthReportActivity::class.java).setup().get()
        val adapter = report.requireViewById<RecyclerView>(R.id.rv_risk).adapter as ReportAdapter

        val header = waitFor("the report") { adapter.headerLayout?.takeIf { it.childCount > 0 } }
        // 90 is the mean of 80 and 100.
        assertEquals("本月得分 90分", header.requireViewById<TextView>(R.id.tv_score).text.toString())
        // The one braking event of trip 1.
        assertEquals(1.0, adapter.data.first { it.analyseType == "急刹车" }.userNum, 0.0)

        // without an address the report asks for one, keeps it and then sends the report there
        report.icCommon.performClick()
        val dialog = waitFor("the e-mail dialog") { report.supportFragmentManager.findFragmentByTag("UpdateUserDialog") as EmailDialog? }
        dialog.requireView().requireViewById<EditText>(R.id.et_content).setText("driver@example.com")
        dialog.requireView().requireViewById<android.view.View>(R.id.tv_confirm).performClick()
        waitFor("the sent report") { server.store.table("reportMails").isNotEmpty() }
        // The typed address is kept on the driver as well as used for the mail.
        assertEquals("driver@example.com", driver.email)
    }

    @Test
    fun aLongSpeedingIsMarkedOnTheDetailWhereNumbersTakeADecimalComma() {
        tripWithEvents(7, "2026-11-02", 90.0)
        val trip = server.store.table("journeys").single()
        // a speeding kept as one stretch (speedType 2), marked at the middle point of the stretch
        trip.getAsJsonArray("detailDaoList").add(JsonObject().apply {
            addProperty("dangerousBehavior", 5); addProperty("speedType", 2); addProperty("speed", 95)
            addProperty("happenTime", "2026-11-02 08:10:00"); addProperty("happenTimeEnd", "2026-11-02 08:11:00")
        })
        // The three points start at the stretch's start and are 20 seconds apart, so the middle
        // one lies 20 seconds into the one-minute stretch.
        val start = DateUtils2.parseEpochSeconds("2026-11-02 08:10:00") * 1000
        trip.add("pointOssVo", JsonObject().apply {
            add("records", JsonArray().apply {
                repeat(3) { i -> add(JsonObject().apply { addProperty("x", 30.5); addProperty("y", 120.25); addProperty("speed", 95f); addProperty("time", start + i * 20_000L) }) }
            })
        })
        RouteDataHolder.routeRecords = keptRecords()
        // The default locale is process-wide, so it is restored in finally even if the screen
        // throws. Locale.GERMANY writes numbers with a decimal comma.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), DrivingRouteDangerousBehaviorActivity::class.java).putExtra("id", 7)
            val detail = Robolectric.buildActivity(DrivingRouteDangerousBehaviorActivity::class.java, intent).setup().get()
            val kinds = detail.requireViewById<RecyclerView>(R.id.rv_risk_type).adapter as RiskTypeAdapter
            val events = detail.requireViewById<RecyclerView>(R.id.rv_risk_detail).adapter as RiskDetailAdapter

            // the list is filled once the markers are on the map
            waitFor("the speeding in the list") { events.data.isNotEmpty() }
            // The one speeding stretch is counted once under kind 5.
            assertEquals(1, kinds.data.first { it.type == 5 }.num)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aMonthPickedBeforeTheYearIsChangedGivesWayToOneTheNewYearShows() {
        // A trip in this month of last year, so a report exists for that month once last year is
        // picked.
        val now = LocalDate.now()
        tripWithEvents(1, "%d-%02d-01".format(now.year - 1, now.monthValue), 80.0)
        val report = Robolectric.buildActivity(MonthReportActivity::class.java).setup().get()
        val adapter = report.requireViewById<RecyclerView>(R.id.rv_risk).adapter as ReportAdapter
        waitFor("the report") { adapter.headerLayout?.takeIf { it.childCount > 0 } }

        // Opens the picker directly instead of through a click on the screen.
        report.showReportTimeDialog()
        val dialog = waitFor("the time dialog") { report.supportFragmentManager.findFragmentByTag("ReportTimeDialog")?.view }
        // January of this year, then last year, whose months run from this month to December
        fun turn(wheel: OptionWheelLayout, position: Int) {
            wheel.wheelView.setDefaultPosition(position)
            // After setDefaultPosition, a bare ACTION_UP is what this test uses to make the wheel
            // take the new position.
            wheel.wheelView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        }
        // The order matters: the month is picked while this year is still shown, so the change of
        // year has to replace it.
        turn(dialog.requireViewById(R.id.tl_time_month), 0)
        turn(dialog.requireViewById(R.id.tl_time_year), 0)
        dialog.requireViewById<android.view.View>(R.id.btn_confirm).performClick()

        // Last year with this month, the first month that year's wheel offers.
        val shown = "%d-%02d".format(now.year - 1, now.monthValue)
        waitFor("the picked month") { adapter.headerLayout?.findViewById<TextView>(R.id.tv_month)?.text?.toString() == shown }
    }
}
