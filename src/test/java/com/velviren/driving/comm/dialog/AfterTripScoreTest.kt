package com.velviren.driving.comm.dialog

import android.Manifest
import android.view.View
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.google.gson.JsonArray
import com.velviren.driving.push.DrivingPushMessageService
import com.velviren.driving.ui.activity.MainNavActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AppCompatActivity
import app.driving.prefs.DrivingPreferences
import com.google.gson.Gson
import com.google.gson.JsonObject
import cn.hutool.core.util.NumberUtil
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.manager.RouteFeed
import com.velviren.driving.R
import com.velviren.driving.mvvm.MainViewModel
import com.velviren.driving.ui.fragment.MainTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * After a trip: its score comes from the server, shows in the score dialog once the app has uploaded a driven trip, and the server marks it read;
 * the medals the kept trips earn are pushed and shown, and the latest trip's most frequent risk brings its tip.
 */
@RunWith(RobolectricTestRunner::class)
class AfterTripScoreTest : MainTestSupport() {

    @Test
    fun theLastTripsScoreIsShownAndMarkedRead() {
        val journey = JsonObject().apply {
            addProperty("id", 7)
            addProperty("userId", driver.id.toString())
            addProperty("score", 72.5)
            addProperty("brakesCount", 2)
            addProperty("distance", 12.0)
            addProperty("scoreRead", false)
        }
        server.store.table("journeys").add(journey)
        val viewModel = MainViewModel()
        viewModel.getLastScore()
        val score = waitFor("the score") { viewModel.lastScoreEvent.value }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ScoreDialog.newInstance(Gson().toJson(score)).show(activity.supportFragmentManager, "ScoreDialog")
        val view = waitFor("the dialog") { activity.supportFragmentManager.findFragmentByTag("ScoreDialog")?.view }
        assertEquals("72分", view.requireViewById<TextView>(R.id.tv_score).text.toString())
        assertEquals(7, DrivingPreferences.scoreJourneyId)
        waitFor("the score read") { journey["scoreRead"].asBoolean }
    }

    /** A trip the recording part kept for the driver, with its risk events (dangerousBehavior kinds). */
    private fun keptTrip(score: Double, vararg kinds: Int) {
        server.store.table("journeys").add(JsonObject().apply {
            addProperty("id", 7)
            addProperty("userId", driver.id.toString())
            addProperty("score", score)
            addProperty("distance", 12.0)
            addProperty("scoreRead", false)
            add("detailDaoList", JsonArray().apply { kinds.forEach { add(JsonObject().apply { addProperty("dangerousBehavior", it) }) } })
        })
    }

    @After
    fun stopRecording() {
        MainManager.drivingManager?.stop()
    }

    @Test
    fun aTripDrivenAfterComingBackIsScoredAndTheMedalsItEarnsArePushed() {
        val app = RuntimeEnvironment.getApplication()
        val route = RouteFeed(app)
        DrivingPreferences.enddrivingNoSpeenTime = 5
        DrivingPreferences.drivingMode = 1
        val main = Robolectric.buildActivity(MainNavActivity::class.java).setup()
        // the user's info arrives: the trips are kept under the user
        waitFor("the user") { DrivingPreferences.userId == driver.id.toString() }
        // the permissions are given in the phone's settings; the app goes to the background and comes back
        DrivingPreferences.isProtection = true
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)
        main.pause().stop().restart().resume()
        waitFor("the recorder") { MainManager.isServiceRunning }
        // a drive, slowing down gently and stopping
        route.drive(60f, 15)
        for (kmh in 54 downTo 0 step 6) route.drive(kmh.toFloat(), 1)
        route.drive(0f, 8)

        // the upload tells the main screen, which shows the trip's score
        val score = waitFor("the score dialog") { main.get().supportFragmentManager.findFragmentByTag("ScoreDialog")?.view }
        val trip = server.store.table("journeys").single()
        assertEquals("100分", score.requireViewById<TextView>(R.id.tv_score).text.toString())
        assertEquals("${NumberUtil.round(trip["distance"].asDouble, 2)}公里",
            score.requireViewById<View>(R.id.score_view_1).requireViewById<TextView>(R.id.tv_distance).text.toString())
        score.requireViewById<View>(R.id.ic_close).performClick()

        // a first trip and a perfect score: two medals, each pushed once to the device the app registered
        val pushes = waitFor("the medal pushes") { server.store.table("pushes").takeIf { it.size == 2 } }
        assertEquals(JPushInterface.getRegistrationID(app), pushes[0]["registrationId"].asString)
        Robolectric.buildService(DrivingPushMessageService::class.java).create().get()
            .onNotifyMessageOpened(app, NotificationMessage().apply { notificationExtras = pushes[0]["extras"].asString })
        main.newIntent(waitFor("the main screen") {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainNavActivity::class.java.name }
        })
        val medal = waitFor("the medal dialog") { main.get().supportFragmentManager.findFragmentByTag("MedalDialog")?.view }
        assertEquals("初次出行", medal.requireViewById<TextView>(R.id.tv_medal_dialog_title).text.toString())
        assertEquals("完成第一次行程", medal.requireViewById<TextView>(R.id.tv_medal_dialog_content).text.toString())
        medal.requireViewById<View>(R.id.btn_medal_dialog_confirm).performClick()
    }

    @Test
    fun theLatestTripsMostFrequentRiskBringsItsImprovementTip() {
        // two hard brakings (1 and 13) against one hard acceleration
        keptTrip(90.0, 1, 13, 2)
        val main = Robolectric.buildActivity(MainNavActivity::class.java).setup().get()

        val tip = waitFor("the improvement tip") { main.supportFragmentManager.findFragmentByTag("ImproveDialog")?.view }
        assertTrue(tip.requireViewById<TextView>(R.id.tv_improve_info).text.contains("刹车方面"))
        tip.requireViewById<View>(R.id.btn_cancel).performClick()
    }

    @Test
    fun theImprovementTipKeepsItsRiskWhenTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ImproveDialog.newInstance(1, null).show(screen.get().supportFragmentManager, "ImproveDialog")
        screen.recreate()
        val tip = waitFor("the improvement tip") { screen.get().supportFragmentManager.findFragmentByTag("ImproveDialog")?.view }
        assertTrue(tip.requireViewById<TextView>(R.id.tv_improve_info).text.contains("刹车方面"))
    }
}
