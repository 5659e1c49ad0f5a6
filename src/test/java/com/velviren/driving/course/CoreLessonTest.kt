/*
 * Walks a member through a core lesson. CoreCourseVideoActivity is given its end of playback, and
 * its tip dialog leads to CoreCourseVideoTestActivity. Answers given there are sent to the server,
 * whose course.lesson table records the outcome. A second test puts a course with no lessons into
 * CoreCourseHomeFragment's list and checks that tapping it opens nothing.
 */
package com.velviren.driving.course

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gyf.cactus.core.net.course.bean.CoreCourseHomeVideoBean
import com.velviren.driving.R
import com.velviren.driving.ui.activity.corecourse.CoreCourseVideoActivity
import com.velviren.driving.ui.activity.corecourse.CoreCourseVideoTestActivity
import com.velviren.driving.ui.adapter.corecourse.CoreCourseHomeAdapter
import com.velviren.driving.ui.fragment.corecourse.CoreCourseHomeFragment
import com.velviren.driving.view.widget.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A core lesson watched to the end asks its question; the server's answer decides whether the lesson is done. */
@RunWith(RobolectricTestRunner::class)
class CoreLessonTest : CourseTestSupport() {

    /**
     * Status of the lesson record whose item is 1, or null while the server holds none.
     */
    private fun lessonStatus(): Int? = server.store.table("course.lesson")
        .firstOrNull { it["item"].asString == "1" }?.get("status")?.asInt

    @Test
    fun lessonQuestionAnsweredWrongThenRightCompletesTheLesson() {
        signedInAs { vipType = 1 }
        // as the course list opens a lesson
        val video = Robolectric.buildActivity(CoreCourseVideoActivity::class.java, Intent()
            .putExtra("id", 1).putExtra("title", "安全驾驶基础").putExtra("type", 0)).setup().get()
        val player = video.findViewById<PlayerView>(R.id.pv_video_play_view)!!
        // The player's second child shows the title once the lesson has loaded.
        waitFor("the lesson") { (player.getChildAt(1) as TextView).text.contains("安全驾驶基础") }

        // Called directly in place of the video playing to its end.
        video.onPlayEnd(player)
        val tip = waitFor("the tip") { video.supportFragmentManager.findFragmentByTag("CoreCourseTipDialogFragment")?.view }
        tip.findViewById<View>(R.id.tv_confirm)!!.performClick()
        val next = shadowOf(video).nextStartedActivity
        assertEquals(CoreCourseVideoTestActivity::class.java.name, next.component!!.className)

        // Built from the intent the tip started, so the test screen gets the lesson's extras.
        val test = Robolectric.buildActivity(CoreCourseVideoTestActivity::class.java, next).setup().get()
        val options = test.findViewById<RecyclerView>(R.id.rv_option)!!.laidOut()
        options.getChildAt(0).findViewById<View>(R.id.card_option)!!.performClick()
        test.findViewById<View>(R.id.btn_submit)!!.performClick()
        // After the first option is submitted, the server keeps status 1 and a failed tip is
        // shown, while the screen stays open.
        waitFor("the wrong answer kept") { lessonStatus() == 1 }
        waitFor("the failed tip") { test.supportFragmentManager.findFragmentByTag("CoreCourseTipDialogFragment") }
        assertNotEquals(true, test.isFinishing)

        // The second option is the right one; submitting it closes the screen, sets the status to
        // 2 and shows the completed toast.
        options.laidOut().getChildAt(1).findViewById<View>(R.id.card_option)!!.performClick()
        test.findViewById<View>(R.id.btn_submit)!!.performClick()
        waitFor("the lesson done") { test.isFinishing }
        assertEquals(2, lessonStatus())
        assertEquals("答题正确，本课程已完成", latestToast())
    }

    @Test
    fun aCourseWithNoLessonsOpensNothingWhenTapped() {
        val home = show(CoreCourseHomeFragment.newInstance(0))
        val list = home.binding.rvCorecourseHome
        val adapter = list.adapter as CoreCourseHomeAdapter
        waitFor("the courses") { adapter.data.isNotEmpty() }
        // Replaces the loaded data with one course whose detail list is empty.
        adapter.setNewData(listOf(CoreCourseHomeVideoBean(categoryLevel1 = "空课程", width = 16.0, height = 9.0, detailList = arrayListOf())))
        list.laidOut().getChildAt(0).findViewById<View>(R.id.root_item)!!.performClick()
        assertNull(shadowOf(home.requireActivity()).nextStartedActivity)
    }
}
