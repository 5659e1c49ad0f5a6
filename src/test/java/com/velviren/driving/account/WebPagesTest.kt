/*
 * Follows the privacy link from LoginActivity into WebViewActivity, then calls the page's
 * JavaScript bridge to check which FAQ screen it opens.
 */
package com.velviren.driving.account

import android.content.Intent
import android.os.Looper
import app.driving.prefs.DrivingPreferences
import app.listener.WebJsBridge
import com.velviren.driving.R
import com.velviren.driving.ui.activity.WebViewActivity
import com.velviren.driving.ui.activity.common.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Web pages: login's privacy link loads the policy in the web screen, whose page can open the FAQ through the app's bridge. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @Test
    fun thePrivacyPageLoadsAndItsBridgeOpensTheFaq() {
        // The stored privacy version becomes a path segment of the policy URL: privacy_url, then
        // v2/, then privacy_name.
        DrivingPreferences.privacyVersion = "v2"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding.tvPrivacy.performClick()
        val next: Intent = shadowOf(login).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)

        val page = Robolectric.buildActivity(WebViewActivity::class.java, next).setup().get()
        // The shadow gives the last URL loaded and the interfaces added under their JavaScript
        // names.
        val web = shadowOf(page.agentWeb.webView)
        val policy = page.getString(R.string.privacy_url) + "v2/" + page.getString(R.string.privacy_name)
        assertEquals(policy, web.lastLoadedUrl)
        (web.getJavascriptInterface("android") as WebJsBridge).goToFAQ()
        // Runs the main looper so that any work the bridge call posts there has run before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val faq: Intent = shadowOf(page).nextStartedActivity
        assertEquals(page.getString(R.string.not_record_question), faq.getStringExtra("url"))
    }
}
