/*
 * Runs a scripted first launch under Robolectric. texts gathers the visible strings of a view
 * tree, show prints them under a heading, and open follows the intent the previous screen started,
 * builds that activity and waits until it is shown. The test taps the privacy agreement, the
 * guide's skip and the login form in that order, and each step relies on the screen the previous
 * tap opened.
 */
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.DialogPrivacy
import com.velviren.driving.ui.activity.common.LoginActivity
import com.velviren.driving.ui.activity.common.ServerTestSupport
import com.velviren.driving.ui.activity.user.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (`mvn -B -q test -Dtest=AppStart`; left out of the default test run): starts the app
 * from its manifest against the server replacement, walks a new user through the screens it reaches (splash,
 * privacy dialog, guide, login, main screen) and prints each one's class and visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart : ServerTestSupport() {

    private fun texts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is hidden, so whole hidden branches print
        // nothing.
        !view.isShown -> emptyList()
        // Texts that are empty after trimming are dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(name: String, root: View) {
        println("== $name")
        texts(root).forEach { println("   $it") }
    }

    private fun open(from: Activity): Activity {
        // nextStartedActivity consumes the recorded intent, so each call to open moves on by one
        // started screen.
        val intent: Intent = waitFor("the next screen") { shadowOf(from).nextStartedActivity }
        // The activity class is loaded by the name in the intent's component, and the !! throws
        // when the intent names no explicit component.
        val next = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        waitFor("${next.javaClass.simpleName} on screen") { next.window.decorView.isShown }
        show(next.javaClass.name, next.window.decorView)
        return next
    }

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash.javaClass.name, splash.window.decorView)
        val dialog = waitFor("the privacy dialog") {
            splash.supportFragmentManager.fragments.filterIsInstance<DialogPrivacy>().firstOrNull { it.view != null }
        }
        show(dialog.javaClass.name, dialog.requireView())
        // open(splash) below expects this tap to have made the splash start another screen.
        dialog.requireView().findViewById<View>(R.id.btn_privacy_agree)!!.performClick()

        val guide = open(splash)
        guide.findViewById<View>(R.id.tv_guide_skip)!!.performClick()

        val login = open(guide) as LoginActivity
        login.viewBinding.etPhone.setText("13800000001")
        login.viewBinding.tvGetCode.performClick()
        // The code typed here is the one codeSentTo returns for the same number, after tvGetCode
        // has been tapped.
        login.viewBinding.etCode.setText(codeSentTo("13800000001"))
        login.viewBinding.cbAgreement.performClick()
        login.viewBinding.btnCommit.performClick()

        // The last screen is only printed, so the test passes when every wait succeeds and every
        // looked-up view is found.
        open(login)
    }
}
