/*
 * Resets a forgotten password by e-mail code, once with the code the server sent and once with a
 * different one. reset() fills the e-mail, asks for the code, types a new password and the right
 * or wrong code, then submits. The tests then wait for the outcome and read the stored user's
 * password.
 */
package com.velviren.driving.ui.activity.common

import android.widget.EditText
import com.velviren.driving.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.Store

@RunWith(RobolectricTestRunner::class)
class FindPasswordActivityTest : ServerTestSupport() {

    private fun FindPasswordActivity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)

    /** An e-mail account as registering leaves it. */
    private fun user(email: String): Store.User =
        server.store.addUser(Store.User().also { it.email = email; it.password = "oldpass1" })

    private fun reset(email: String, wrongCode: Boolean): FindPasswordActivity {
        val activity = Robolectric.buildActivity(FindPasswordActivity::class.java).setup().get()
        activity.type(R.id.et_email, email)
        activity.requireViewById<android.view.View>(R.id.tv_get_email_code).performClick()
        val sent = codeSentTo(email)
        activity.type(R.id.et_pwd, "newpass1")
        // For a wrong code it picks whichever of the two fixed codes differs from the one sent. If
        // "000000" was sent it types "111111", otherwise "000000", so the wrong code never
        // matches.
        activity.type(R.id.et_email_code, if (!wrongCode) sent else if (sent == "000000") "111111" else "000000")
        activity.requireViewById<android.view.View>(R.id.btn_commit).performClick()
        return activity
    }

    @Test
    fun setsTheNewPasswordWithTheCodeTheServerMailed() {
        val user = user("driver@example.com")
        val activity = reset("driver@example.com", false)

        waitFor("the reset") { activity.isFinishing }
        assertEquals("重置成功", latestToast())
        assertEquals("newpass1", user.password)
    }

    @Test
    fun aWrongCodeKeepsThePassword() {
        val user = user("other@example.com")
        val activity = reset("other@example.com", true)

        // A refusal shows the server-error toast, and the screen stays open.
        waitFor("the refusal") { latestToast() == "服务报错" }
        assertFalse(activity.isFinishing)
        // The account created in user() keeps its original password.
        assertEquals("oldpass1", user.password)
    }
}
