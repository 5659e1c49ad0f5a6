/*
 * Waits for three questions from the server replacement and taps the first one. It then opens the
 * answer page from the intent that tap started and checks that both screens show the same
 * question.
 */
package com.velviren.driving.account

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velviren.driving.R
import com.velviren.driving.ui.activity.common.CommonQuestionActivity
import com.velviren.driving.ui.activity.common.QuestionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpScreensTest : AccountTestSupport() {

    @Test
    fun commonQuestionsComeFromTheServerAndOpenTheirAnswer() {
        val activity = Robolectric.buildActivity(CommonQuestionActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.rv_question)
        waitFor("questions") { list.adapter!!.itemCount.takeIf { it == 3 } }

        // A fixed measure and layout make the RecyclerView bind its rows. Without them
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("为什么没有记录行程？", row.requireViewById<TextView>(R.id.tv_question).text.toString())
        row.requireViewById<android.view.View>(R.id.root_question).performClick()

        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(QuestionDetailActivity::class.java.name, next.component!!.className)
        // The detail page is built from the started intent, so it gets the extras that the list
        // put there.
        val detail = Robolectric.buildActivity(QuestionDetailActivity::class.java, next).setup().get()
        assertEquals("为什么没有记录行程？", detail.requireViewById<TextView>(R.id.tv_title).text.toString())
    }
}
