/*
 * Hosts CourseFragment in a plain FragmentActivity and checks its rows against the server's
 * courses. It also checks how the regulations entry answers a non-member and a member. Finally, it
 * checks that CourseViewModel emits null on both its requests once the server is stopped.
 */
package com.velviren.driving.course

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gyf.cactus.core.net.driving.bean.course.CourseBean
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.VipTipsDialog
import com.velviren.driving.mvvm.viewmodel.CourseViewModel
import com.velviren.driving.pay.DrivingPayActivity
import com.velviren.driving.ui.activity.trafficrulers.TrafficRulersActivity
import com.velviren.driving.ui.adapter.course.CourseAdapter
import com.velviren.driving.ui.fragment.CourseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The course tab lists the server's core courses; the regulations test is for members only. */
@RunWith(RobolectricTestRunner::class)
class CourseTabTest : CourseTestSupport() {

    /**
     * Set by openCourseTab, so each test must open the tab before reading the activities started
     * from it.
     */
    private lateinit var activity: FragmentActivity

    private fun openCourseTab(): CourseFragment {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CourseFragment()
        // commitNow adds the fragment at once, so its binding can be used as soon as this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun CourseFragment.rows(): List<CourseBean> {
        val adapter = binding.rvCourse.adapter as CourseAdapter
        // Waits until there are two rows and the second has its homeCoreData, the core videos that
        // the other checks read.
        return waitFor("the courses") { adapter.data.takeIf { it.size == 2 && it[1].homeCoreData != null } }
    }

    @Test
    fun courseTabListsTheServersCourses() {
        signedInAs()
        val fragment = openCourseTab()

        val videos = fragment.rows()[1].homeCoreData!!
        assertEquals(listOf("安全驾驶基础", "防御性驾驶", "疲劳驾驶的危害"), videos.map { it.courseName })
        val grid = fragment.binding.rvCourse.laidOut().getChildAt(1).findViewById<RecyclerView>(R.id.rv_course_video)!!
        // The grid in row 1 shows one cell for each of the three courses.
        assertEquals(3, grid.adapter!!.itemCount)
    }

    @Test
    fun regulationsTestAsksNonMembersToPayAndOpensForMembers() {
        signedInAs { vipType = 0 }
        val fragment = openCourseTab()
        fragment.rows()
        val list = fragment.binding.rvCourse.laidOut()

        list.getChildAt(0).findViewById<android.view.View>(R.id.ll_traffic_ruler)!!.performClick()
        val dialog = waitFor("the VIP dialog") {
            // The dialog is looked up in the child fragment manager, since the fragment is what
            // shows it.
            fragment.childFragmentManager.findFragmentByTag("VipTipsDialog") as VipTipsDialog?
        }
        waitFor("the dialog's view") { dialog.view }
        // Before the dialog is confirmed, nothing has been started.
        assertNull(shadowOf(activity).nextStartedActivity)
        dialog.requireView().findViewById<TextView>(R.id.btn_vip_tips_confirm)!!.performClick()
        assertEquals(DrivingPayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        signedInAs { vipType = 1 }
        // After signing in as a member, the same entry goes straight to TrafficRulersActivity.
        list.getChildAt(0).findViewById<android.view.View>(R.id.ll_traffic_ruler)!!.performClick()
        assertEquals(TrafficRulersActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun courseListsThatFailToLoadAreAnsweredWithNoList() {
        // With the server stopped, both requests fail and each answers with null on
        // courseInfoChannel.
        server.stop()
        val viewModel = CourseViewModel()
        viewModel.refreshCourseInfo()
        assertNull(nextEvent(viewModel.courseInfoChannel))
        viewModel.requestCourse()
        assertNull(nextEvent(viewModel.courseInfoChannel))
    }
}
