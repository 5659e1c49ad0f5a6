/*
 * Opens the weekly study screen with no active network, checks that its StatusLayout shows an
 * error state, then taps the layout's last child and expects that state gone and the video player
 * visible. The offline state is faked through Robolectric's shadow of ConnectivityManager before
 * the activity is built, so the order of setup matters.
 */
package com.velviren.driving.course

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.velviren.driving.R
import com.velviren.driving.ui.activity.week.WeekStudyActivity
import com.velviren.driving.view.widget.StatusLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A weekly video opened offline shows its error; a tap on retry brings the player. */
@RunWith(RobolectricTestRunner::class)
class WeekStudyTest : CourseTestSupport() {

    @Test
    fun retryAfterOpeningOfflineShowsThePlayer() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // This must come before the activity is built: the status layout is checked right after
        // setup with no wait, so the screen reads the network during setup.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // as the weekly video list opens a video
        val study = Robolectric.buildActivity(WeekStudyActivity::class.java, Intent()
            .putExtra("id", 1).putExtra("title", "高速追尾事故").putExtra("video", "course/video/week1a.mp4"))
            .setup().get()
        val status = study.findViewById<StatusLayout>(R.id.course_sduty_status)!!
        // The assertion runs without waitFor, so the error state has to be in place as soon as
        // setup returns.
        assertTrue(status.isShow)

        // The retry control is reached as the status layout's last child rather than by id, so the
        // test depends on that child order.
        status.getChildAt(status.childCount - 1).performClick()
        assertFalse(status.isShow)
        assertTrue(study.findViewById<View>(R.id.pv_video_play_view)!!.isShown)
    }
}
