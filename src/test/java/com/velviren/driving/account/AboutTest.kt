/*
 * Drives the About screen and the pages it opens. Each next page is built from the intent the last
 * one started, so it gets the extras that intent carries. The checks read Robolectric's record of
 * started intents and the WebView's last loaded URL. The debug page's count is polled, since it is
 * filled in after setup. The last test types into the debug page's threshold fields and reads the
 * values back from DrivingPreferences.
 */
package com.velviren.driving.account

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.driving.prefs.DrivingPreferences
import com.velviren.driving.R
import com.velviren.driving.activity.IntroductionActivity
import com.velviren.driving.activity.WebViewActivity
import com.velviren.driving.debug.DrivingDebugActivity
import com.velviren.driving.ui.activity.common.AboutActivity
import com.velviren.driving.ui.activity.common.PrivacyActivity
import com.velviren.stepcounter.db.ObjectBoxManager
import com.velviren.stepcounter.db.bean.Journey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** About: its privacy item opens the privacy page; ten taps on its logo open the debug page, which counts the trips not yet uploaded. */
@RunWith(RobolectricTestRunner::class)
class AboutTest : AccountTestSupport() {

    @Test
    fun tenTapsOnTheLogoOpenTheDebugPage() {
        // The stored user id equals the journey's userId, so the debug page counts this journey as
        // the user's.
        DrivingPreferences.userId = user.id.toString()
        // ObjectBoxManager is set up with the test application before any box is used.
        ObjectBoxManager.init(org.robolectric.RuntimeEnvironment.getApplication())
        ObjectBoxManager.boxFor(Journey::class.java).put(Journey().apply { userId = user.id.toString(); fileName = "20260101080000" })
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val logo = about.requireViewById<View>(R.id.act_about_logo)
        // Nine taps start nothing, and the tenth opens the debug page.
        repeat(9) { logo.performClick() }
        assertNull(shadowOf(about).nextStartedActivity)
        logo.performClick()
        val next = shadowOf(about).nextStartedActivity
        assertEquals(DrivingDebugActivity::class.java.name, next.component!!.className)

        val debug = Robolectric.buildActivity(DrivingDebugActivity::class.java, next).setup().get()
        val sync = debug.requireViewById<TextView>(R.id.tv_sync)
        // The label ends with the count: one saved journey that is not yet uploaded gives 1.
        waitFor("the count") { sync.text.toString() == "待同步的行程数：1" }
    }

    @Test
    fun theIntroductionsLinkOpensItsPage() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.requireViewById<View>(R.id.me_view_common_2).performClick()
        val intro = Robolectric.buildActivity(IntroductionActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
        // The description holds exactly one clickable span, or single() fails. Calling its onClick
        // with the view stands for the user's tap.
        val link = intro.viewBinding.descLoveddt
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.single().onClick(link)

        val next = shadowOf(intro).nextStartedActivity
        // The intent is resolved through the package manager instead of read from its component.
        // It matches whether it names the page by class or by an action that the manifest maps to
        // the page.
        assertEquals(WebViewActivity::class.java.name, intro.packageManager.resolveActivity(next, 0)?.activityInfo?.name)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, next).setup().get()
        // The web page must have loaded the official site's address into its WebView.
        assertEquals("https://www.official-site.example", shadowOf(page.agentWeb.webView).lastLoadedUrl)
    }

    @Test
    fun thePrivacyItemOpensThePrivacyPage() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.requireViewById<View>(R.id.me_view_common_3).performClick()
        val next = shadowOf(about).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, about.packageManager.resolveActivity(next, 0)?.activityInfo?.name)

        val page = Robolectric.buildActivity(PrivacyActivity::class.java, next).setup().get()
        // The privacy page's title must be the about_4 string.
        assertEquals(about.getString(R.string.about_4), page.getTitleTitle())
    }

    @Test
    fun aThresholdBegunWithASignOnTheDebugPageWaitsForItsNumber() {
        val debug = Robolectric.buildActivity(DrivingDebugActivity::class.java).setup().get()
        val angle = debug.requireViewById<EditText>(R.id.et_new_angle_value)
        val range = debug.requireViewById<EditText>(R.id.et_range_time)

        // A lone minus sign goes into each field first, as when a user starts a negative number.
        // Only the complete values -0.5 and -3 are expected in DrivingPreferences after that.
        angle.setText("-")
        range.setText("-")
        angle.setText("-0.5")
        range.setText("-3")

        assertEquals(-0.5f, DrivingPreferences.angleValue, 0f)
        assertEquals(-3, DrivingPreferences.rangeTime)
    }
}
