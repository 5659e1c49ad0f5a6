package com.velviren.driving.ui.activity.common

import android.text.Html
import android.view.View
import app.driving2.DrivingGuidePrefs
import android.widget.EditText
import app.driving.prefs.DrivingPreferences
import com.velviren.driving.R
import com.velviren.driving.ui.fragment.RegisterFragment
import com.velviren.driving.huawei.HuaweiManActivity
import com.velviren.driving.ui.activity.MainNavActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Store

/** The login screen: an empty account is stopped on the phone, the company invite code of its own home opens that home; a company's privacy page; the register screen registers a phone. */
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

    @Test
    fun aCompanyUserReadsItsCompanysPrivacyPolicyAndAgreeOpensTheMainScreen() {
        signIn(Store.User().apply { inviteCode = "DEMO2026"; companyId = 3; idType = 1 })
        val page = Robolectric.buildActivity(CompanyPrivacyActivity::class.java).setup().get()
        val policy = server.data["privacy"].asJsonObject["content"].asString
        // the layout's own text ("隐私政策") is there before the answer
        waitFor("the company's policy") { page.viewBinding.tvPrivacy.text.toString() == Html.fromHtml(policy).toString() }

        page.viewBinding.btnAgree.performClick()
        assertEquals(true, DrivingGuidePrefs.isPrivacyAgreed())
        assertEquals(MainNavActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
    }

    @Test
    fun theRegisterScreenRegistersAPhoneWithTheCodeSentToIt() {
        val screen = Robolectric.buildActivity(LoginRegisterActivity::class.java).setup().get()
        screen.viewBinding.llRegister.performClick()
        val form = waitFor("the register form") {
            screen.supportFragmentManager.fragments.filterIsInstance<RegisterFragment>().firstOrNull { it.isVisible }
        }.requireView().requireViewById<View>(R.id.phone_register)
        form.requireViewById<EditText>(R.id.et_phone).setText("13800000042")
        form.requireViewById<View>(R.id.tv_get_code).performClick()
        form.requireViewById<EditText>(R.id.et_email_code).setText(codeSentTo("13800000042"))
        screen.viewBinding.cbAgreement.performClick()
        form.requireViewById<View>(R.id.btn_commit).performClick()

        waitFor("the registration") { latestToast() == "注册成功" }
        assertNotNull(server.store.userByAccount("13800000042"))
    }
}
