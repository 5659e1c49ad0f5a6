package com.velviren.driving.ui.activity.common

import android.content.Intent
import android.widget.EditText
import app.driving.prefs.DrivingPreferences
import com.velviren.driving.R
import com.velviren.driving.ui.activity.MainNavActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : ServerTestSupport() {

    private fun open(): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("idType", 1)).setup().get()

    private fun LoginActivity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)

    private fun LoginActivity.click(id: Int) = requireViewById<android.view.View>(id).performClick()

    /** Asks for a code, enters it (or another one) and the invite code, agrees and logs in. */
    private fun LoginActivity.logIn(phone: String, wrongCode: Boolean, invite: String) {
        type(R.id.et_phone, phone)
        click(R.id.tv_get_code)
        val sent = codeSentTo(phone)
        type(R.id.et_code, if (!wrongCode) sent else if (sent == "000000") "111111" else "000000")
        type(R.id.et_invite, invite)
        click(R.id.cb_agreement)
        click(R.id.btn_commit)
    }

    @Test
    fun logsInWithTheCodeTheServerSentAndOpensTheMainScreen() {
        val activity = open()
        activity.logIn("13800000001", false, "DEMO2026")

        waitFor("the main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainNavActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val user = server.store.userByAccount("13800000001")
        assertEquals(server.store.userOfToken(DrivingPreferences.token), user)
        assertEquals("DEMO2026", DrivingPreferences.drivingInviteCode)
        assertEquals(1, user.idType)
    }

    @Test
    fun anEmptyPhoneSendsNoCode() {
        val activity = open()
        activity.type(R.id.et_phone, "")
        activity.click(R.id.tv_get_code)

        assertEquals("请输入手机号或邮箱", latestToast())
        assertTrue(server.store.users().isEmpty())
    }

    @Test
    fun aWrongCodeDoesNotLogIn() {
        val activity = open()
        activity.logIn("13800000002", true, "")

        waitFor("the refusal") { latestToast() == "验证码错误" }
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertEquals("", DrivingPreferences.token)
    }

    @Test
    fun aWrongInviteCodeDoesNotLogIn() {
        val activity = open()
        activity.logIn("13800000003", false, "NOSUCHCO")

        waitFor("the refusal") { latestToast() == "邀请码错误" }
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertNull(server.store.userByAccount("13800000003"))
    }
}
