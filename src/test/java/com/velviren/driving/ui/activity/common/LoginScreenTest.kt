package com.velviren.driving.ui.activity.common

import app.driving.prefs.DrivingPreferences
import com.velviren.driving.huawei.HuaweiManActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screen: an empty account is stopped on the phone, and the company invite code of its own home opens that home. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest : ServerTestSupport() {

    @Before
    fun consented() {
        DrivingPreferences.privacyVersion = "v2"
    }

    @Test
    fun anEmptyAccountGetsNoCodeAndNoLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding.tvGetCode.performClick()
        assertEquals("请输入手机号或邮箱", latestToast())
        login.viewBinding.etCode.setText("123456")
        login.viewBinding.btnCommit.performClick()
        assertEquals("请输入手机号或邮箱", latestToast())
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals("", DrivingPreferences.token)
    }

    @Test
    fun theInviteCodeIsCheckedAndItsCompanyOpensItsOwnHome() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = login.viewBinding
        screen.etPhone.setText("13800000041")
        screen.tvGetCode.performClick()
        screen.etCode.setText(codeSentTo("13800000041"))
        screen.etInvite.setText("LFSHTSSS")
        screen.cbAgreement.performClick()
        screen.btnCommit.performClick()

        val next = waitFor("the next screen") { shadowOf(login).nextStartedActivity?.component?.className }
        assertEquals(HuaweiManActivity::class.java.name, next)
        assertEquals("LFSHTSSS", DrivingPreferences.drivingInviteCode)
    }
}
