/*
 * Walks the change-password screen through the view model's states, which move from 1 to 2 and
 * then to a finished screen. The e-mail step sends a code, the code step advances to state 2, and
 * matching new passwords finish the screen and update the stored user. One button advances every
 * step, so the state checks between clicks keep the order.
 */
package com.velviren.driving.ui.activity.common

import com.velviren.driving.activity.ChangePasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.Store

@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest : ServerTestSupport() {

    @Test
    fun changesThePasswordInThreeSteps() {
        val user = server.store.addUser(Store.User().also { it.email = "driver@example.com"; it.password = "oldpass1" })
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val binding = activity.viewBinding

        binding.etEmail.setText("driver@example.com")
        binding.tvQuery.performClick()
        val code = codeSentTo("driver@example.com")
        // The code step is reached after the request answers, so the test waits for state 1 before
        // setting the code.
        waitFor("the code step") { activity.vm.state.value == 1 }

        activity.vm.smsCode.value = code
        binding.tvQuery.performClick()
        assertEquals(2, activity.vm.state.value)

        binding.etPwd.setText("newpass2")
        binding.etAginPwd.setText("newpass2")
        binding.tvQuery.performClick()
        waitFor("the change") { activity.isFinishing }
        // The store's own user object shows the new password.
        assertEquals("newpass2", user.password)
    }
}
