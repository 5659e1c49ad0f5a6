/*
 * Walks the app's start on Robolectric. Each test sets the stored privacy version and the guide
 * flag, builds the splash, taps a button of the consent dialog where one appears, and then reads
 * which activity was started. The helpers poll with waitFor, because the dialog and the next
 * screen come only after work on the looper or the server replacement. An empty or "v1" version
 * brings the dialog, "v2" skips it, and agreeing stores "v2".
 */
package com.velviren.driving

import android.app.Activity
import android.view.View
import app.driving.prefs.DrivingPreferences
import app.driving.prefs.DrivingGuidePrefs
import com.velviren.driving.comm.dialog.DialogPrivacy
import com.velviren.driving.ui.activity.MainNavActivity
import com.velviren.driving.ui.activity.common.LoginActivity
import com.velviren.driving.ui.activity.common.ServerTestSupport
import com.velviren.driving.ui.activity.starter.DrivingGuideActivity
import com.velviren.driving.ui.activity.user.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start from the manifest: App, the splash's privacy consent, the guide or login, and login to the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest : ServerTestSupport() {

    /**
     * Runs before each test, so every test starts with no consent stored and the guide not yet
     * shown. A test that needs other values sets them first.
     */
    @Before
    fun freshInstall() {
        DrivingPreferences.privacyVersion = ""
        DrivingGuidePrefs.setDrivingGuideShown(false)
    }

    /**
     * setup() takes the activity through create, start and resume, so the splash's start logic has
     * run by the time it returns.
     */
    private fun splash(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Polls until a DialogPrivacy fragment has a view, because its buttons exist only once that
     * view is created.
     */
    private fun privacyDialog(splash: SplashActivity): DialogPrivacy = waitFor("the privacy dialog") {
        splash.supportFragmentManager.fragments.filterIsInstance<DialogPrivacy>().firstOrNull { it.view != null }
    }

    /**
     * Polls until the activity has asked to start another one, then gives that activity's class
     * name.
     */
    private fun nextScreen(activity: Activity): String =
        waitFor("the next screen") { shadowOf(activity).nextStartedActivity?.component?.className }

    @Test
    fun firstStartAsksConsentAndShowsTheGuide() {
        // Checks that the manifest's application class is the one in use, so App's own start-up
        // has run.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val splash = splash()
        privacyDialog(splash).requireView().findViewById<View>(R.id.btn_privacy_agree)!!.performClick()

        // The guide has not been shown yet, so consent leads to the guide rather than to login.
        assertEquals(DrivingGuideActivity::class.java.name, nextScreen(splash))
        assertEquals("v2", DrivingPreferences.privacyVersion)
    }

    @Test
    fun decliningClosesTheApp() {
        val splash = splash()
        privacyDialog(splash).requireView().findViewById<View>(R.id.btn_privacy_disagree)!!.performClick()

        // Declining finishes the splash, starts no screen and stores no consent.
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertEquals("", DrivingPreferences.privacyVersion)
    }

    @Test
    fun theStoredConsentSkipsTheDialog() {
        DrivingPreferences.privacyVersion = "v2"
        DrivingGuidePrefs.setDrivingGuideShown(true)
        val splash = splash()

        // With v2 stored, the guide seen and no one signed in, the splash goes to login and never
        // adds the dialog.
        assertEquals(LoginActivity::class.java.name, nextScreen(splash))
        assertTrue(splash.supportFragmentManager.fragments.none { it is DialogPrivacy })
    }

    @Test
    fun anOlderConsentAsksAgainAndASignedInUserGoesToTheMainScreen() {
        DrivingPreferences.privacyVersion = "v1"
        DrivingGuidePrefs.setDrivingGuideShown(true)
        // Signing in before the splash is built makes the splash go to the main screen, not login,
        // once the newer version is accepted.
        signIn()
        val splash = splash()
        privacyDialog(splash).requireView().findViewById<View>(R.id.btn_privacy_agree)!!.performClick()

        assertEquals(MainNavActivity::class.java.name, nextScreen(splash))
        assertEquals("v2", DrivingPreferences.privacyVersion)
    }

    @Test
    fun loginWithTheSentCodeReachesTheMainScreen() {
        DrivingPreferences.privacyVersion = "v2"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = login.viewBinding
        screen.etPhone.setText("13800000031")
        screen.tvGetCode.performClick()
        screen.etCode.setText(codeSentTo("13800000031"))
        // The agreement box is ticked before commit. The last check compares the user found by the
        // phone number with the owner of the stored token, which shows that login signed in that
        // very account.
        screen.cbAgreement.performClick()
        screen.btnCommit.performClick()

        assertEquals(MainNavActivity::class.java.name, nextScreen(login))
        assertEquals(server.store.userByAccount("13800000031"), server.store.userOfToken(DrivingPreferences.token))
    }
}
