/*
 * Opens BackUpCourseStudyActivity first as a non-member and then as a member. It checks the rows
 * loaded from the server and what tapping a lesson does for each.
 */
package com.velviren.driving.course

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.VipTipsDialog
import com.velviren.driving.ui.activity.backupcourse.BackUpCourseStudyActivity
import com.velviren.driving.ui.activity.corecourse.CoreCourseVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Make-up course study lists the server's make-up courses; their lessons are for members. */
@RunWith(RobolectricTestRunner::class)
class BackupCourseTest : CourseTestSupport() {

    @Test
    fun makeUpCoursesAreListedAndTheirLessonsOpenForMembers() {
        signedInAs { vipType = 0 }
        val activity = Robolectric.buildActivity(BackUpCourseStudyActivity::class.java).setup().get()
        val rows = waitFor("the make-up courses") { activity.adapter.data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("夜间驾驶补课"), rows.map { it.suppName })
        // The one course carries two lessons in its record list.
        assertEquals(2, rows[0].record!!.size)

        // The lessons are a RecyclerView nested in the first course row.
        val lessons = activity.findViewById<RecyclerView>(R.id.rv_backup_course)!!.laidOut()
            .getChildAt(0).findViewById<RecyclerView>(R.id.rv_detail)!!
        lessons.laidOut().getChildAt(0).findViewById<View>(R.id.root_item)!!.performClick()
        // A non-member's tap opens the VIP tips dialog instead of a lesson.
        waitFor("the VIP dialog") { activity.supportFragmentManager.findFragmentByTag("VipTipsDialog") as VipTipsDialog? }

        signedInAs { vipType = 1 }
        // The same lesson view, tapped again after signing in as a member, now starts the video
        // screen with suppId 1.
        lessons.getChildAt(0).findViewById<View>(R.id.root_item)!!.performClick()
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(CoreCourseVideoActivity::class.java.name, video.component!!.className)
        assertEquals(1, video.getIntExtra("suppId", 0))
    }
}
