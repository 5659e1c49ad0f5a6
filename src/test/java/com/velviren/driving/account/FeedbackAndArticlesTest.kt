/*
 * Sends feedback through SuggestionActivity and SuggestionViewModel, and lists articles through
 * ArticleViewModel, against the server replacement. submit fills the contact and content fields
 * and taps submit. Accepted feedback finishes the activity and adds one row to the server's
 * feedback table, while rejected input changes neither. Article results arrive on the view model's
 * channel, which is read with first() before each request.
 */
package com.velviren.driving.account

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.velviren.driving.R
import com.velviren.driving.mvvm.viewmodel.ArticleViewModel
import com.velviren.driving.mvvm.viewmodel.SuggestionViewModel
import com.velviren.driving.ui.activity.common.SuggestionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackAndArticlesTest : AccountTestSupport() {

    private fun submit(activity: SuggestionActivity, contact: String, content: String) {
        activity.requireViewById<EditText>(R.id.et_contact).setText(contact)
        activity.requireViewById<EditText>(R.id.et_content).setText(content)
        activity.requireViewById<View>(R.id.btn_submit).performClick()
    }

    @Test
    fun feedbackFromTheScreenIsKeptByTheServer() {
        val activity = Robolectric.buildActivity(SuggestionActivity::class.java).setup().get()
        submit(activity, "13800000000", "导航经常卡住，请修复")
        waitFor("sent") { activity.isFinishing }
        // single() also requires that exactly one row was stored.
        val kept = server.store.table("feedback").single()
        assertEquals("导航经常卡住，请修复", kept.get("content").asString)
        assertEquals("13800000000", kept.get("phone").asString)
    }

    @Test
    fun feedbackWithABadContactOrTooShortIsNotSentAndEmptyFeedbackIsRefused() {
        val activity = Robolectric.buildActivity(SuggestionActivity::class.java).setup().get()
        // First a contact in the wrong form, then a valid contact with only two characters of
        // content: neither is sent.
        submit(activity, "not-a-contact", "导航经常卡住，请修复")
        submit(activity, "driver@example.com", "好的")
        // Idling the main looper lets any work the clicks posted run before the test checks that
        // nothing was sent.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, activity.isFinishing)
        assertEquals(0, server.store.table("feedback").size)

        val vm = SuggestionViewModel()
        val refused = first(vm.resultChannel)
        // Empty content sent straight to the view model, past the screen's checks, makes the
        // channel send false and stores nothing.
        vm.submitSuggestion("13800000000", "", null)
        assertEquals(false, waitFor("refusal") { refused() }.value)
        assertEquals(0, server.store.table("feedback").size)
    }

    @Test
    fun articlesAreListedAndSearchedByTitle() {
        val vm = ArticleViewModel()
        val all = first(vm.articleChannel)
        vm.getArticle(null, 10)
        // With no keyword, all four of the server's articles are listed. The keyword then narrows
        // the list to the one matching title.
        assertEquals(4, waitFor("articles") { all() }.value!!.pageArticle!!.records!!.size)

        val found = first(vm.articleChannel)
        vm.getArticle("疲劳", 10)
        val records = waitFor("search") { found() }.value!!.pageArticle!!.records!!
        assertEquals(listOf("疲劳驾驶的危害"), records.map { it.mainTitle })
    }
}
