package com.velviren.driving.course

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velviren.driving.R
import com.velviren.driving.ui.activity.week.WeekShareDetailActivity
import com.velviren.driving.ui.activity.week.WeekStudyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A weekly video is listed under its column, and watching it to the end is kept as learned. */
@RunWith(RobolectricTestRunner::class)
class WeekStudyTest : CourseTestSupport() {

    private fun videoStatus(): Int? = server.store.table("course.video")
        .firstOrNull { it["item"].asString == "1" }?.get("status")?.asInt

    @Test
    fun weeklyVideoWatchedToTheEndIsKeptAsLearned() {
        val list = Robolectric.buildActivity(WeekShareDetailActivity::class.java,
            Intent().putExtra("id", 1).putExtra("title", "本周事故警示")).setup().get()
        waitFor("the videos") { list.adapter.data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("高速追尾事故", "路口抢行事故"), list.adapter.data.map { it.name })
        list.findViewById<RecyclerView>(R.id.rv_accident)!!.laidOut()
            .getChildAt(0).findViewById<View>(R.id.root_item)!!.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(1, next.getIntExtra("id", 0))

        val study = Robolectric.buildActivity(WeekStudyActivity::class.java, next).setup().get()
        study.onPlayStart(null)
        waitFor("the start kept") { videoStatus() == 0 }
        study.onPlayEnd(null)
        waitFor("the video done") { study.isFinishing }
        assertEquals(1, videoStatus())
    }
}
