package com.velviren.driving.comm.dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.driving.prefs.DrivingPreferences
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velviren.driving.R
import com.velviren.driving.mvvm.MainViewModel
import com.velviren.driving.ui.fragment.MainTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** After a trip: its score comes from the server, shows in the score dialog, and the server marks it read. */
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
}
