package com.velviren.driving.ui.activity.common

import android.view.View
import android.widget.EditText
import com.velviren.driving.R
import com.velviren.driving.view.PhoneRegisterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginRegisterActivityTest : ServerTestSupport() {

    @Test
    fun registersByPhoneWithTheCodeTheServerSent() {
        val activity = Robolectric.buildActivity(LoginRegisterActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.ll_register).performClick()
        waitFor("the register tab") { activity.requireViewById<PhoneRegisterView>(R.id.phone_register) != null }
        val form = activity.requireViewById<PhoneRegisterView>(R.id.phone_register)

        form.requireViewById<EditText>(R.id.et_phone).setText("13900000001")
        form.requireViewById<View>(R.id.tv_get_code).performClick()
        val code = codeSentTo("13900000001")
        form.requireViewById<EditText>(R.id.et_email_code).setText(code)
        activity.requireViewById<View>(R.id.cb_agreement).performClick()
        form.requireViewById<View>(R.id.btn_commit).performClick()

        waitFor("the registration") { latestToast() == "注册成功" }
        assertNotNull(server.store.userByAccount("13900000001"))
        assertEquals("13900000001", server.store.userByAccount("13900000001").phone)
    }
}
