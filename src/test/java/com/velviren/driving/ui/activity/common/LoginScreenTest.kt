/*
 * Covers the login and registration screens against the server replacement. Empty input is refused
 * before any login. A phone-code login with an invite code routes either to the invite company's
 * own home or to the main screen with the company home. The e-mail form logs in with a stored
 * password, and a saved e-mail account opens that form. The company privacy page shows the
 * server's text and agreeing opens the main screen, and the register form creates a phone account.
 */
package com.velviren.driving.ui.activity.common

import android.content.Intent
import android.text.Html
import android.view.View
import app.driving.prefs.DrivingGuidePrefs
import android.widget.EditText
import app.driving.prefs.DrivingPreferences
import com.velviren.driving.R
import com.velviren.driving.ui.fragment.CompanyCenterFragment
import com.velviren.driving.ui.fragment.LoginFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Store

/** The login screen: an empty account is stopped on the phone, the company invite code of its own home opens that home, another company's driver gets the company home; a company's privacy page; the register screen registers a phone, and its e-mail form logs in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest : ServerTestSupport() {

    @Before
    fun consented() {
        DrivingPreferences.privacyVersion = "v2"
    }

    @Test
    fun anEmptyAccountGetsNoCodeAndNoLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With every field empty, asking for a code shows the account prompt.
        login.viewBinding.tvGetCode.performClick()
        assertEquals("请输入手机号或邮箱", latestToast())
        login.viewBinding.etCode.setText("123456")
        // A code alone still stops at the account check: no activity starts and the token stays
        // empty.
        login.viewBinding.btnCommit.performClick()
        assertEquals("请输入手机号或邮箱", latestToast())
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals("", DrivingPreferences.token)
    }

    /** Logs in on the guide's login screen with the code sent to the phone and a company's invite code. */
    private fun logIn(phone: String, inviteCode: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = login.viewBinding
        screen.etPhone.setText(phone)
        screen.tvGetCode.performClick()
        // Types the code the server replacement recorded for this phone.
        screen.etCode.setText(codeSentTo(phone))
        screen.etInvite.setText(inviteCode)
        screen.cbAgreement.performClick()
        screen.btnCommit.performClick()
        return login
    }

    @Test
    fun theInviteCodeIsCheckedAndItsCompanyOpensItsOwnHome() {
        val login = logIn("13800000041", "LFSHTSSS")

        // Yields the class name of the first activity started once there is one.
        val next = waitFor("the next screen") { shadowOf(login).nextStartedActivity?.component?.className }
        assertEquals(HuaweiManActivity::class.java.name, next)
        // The accepted invite code ends up saved in preferences.
        assertEquals("LFSHTSSS", DrivingPreferences.drivingInviteCode)
    }

    @Test
    fun aCompanysDriverGetsTheCompanyHome() {
        // the guide's login sends idType 0; the server answers the account's type
        val next = started(logIn("13800000043", "DEMO2026"), MainNavActivity::class.java)
        // Builds the main screen from the intent the login started, so its extras carry over.
        val main = Robolectric.buildActivity(MainNavActivity::class.java, next).setup().get()

        waitFor("the company home") { main.supportFragmentManager.fragments.any { it is CompanyCenterFragment && it.isVisible } }
    }

    @Test
    fun theEmailFormLogsInWithTheAccountsPassword() {
        server.store.addUser(Store.User().apply { email = "li@example.com"; password = "secret1" })
        // Opens the register screen with an invite-code extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity::class.java).putExtra("inviteCode", "DEMO2026")
        val screen = Robolectric.buildActivity(LoginRegisterActivity::class.java, intent).setup().get()
        val form = waitFor("the login form") {
            screen.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull { it.isVisible }
        }.requireView()
        // Switches the fragment to its e-mail form, which holds its own e-mail, password and
        // commit views.
        form.requireViewById<View>(R.id.tv_email_login).performClick()
        val email = form.requireViewById<View>(R.id.email_login)
        email.requireViewById<EditText>(R.id.et_email).setText("li@example.com")
        email.requireViewById<EditText>(R.id.et_pwd).setText("secret1")
        // The agreement checkbox sits on the activity, not on the fragment.
        screen.viewBinding.cbAgreement.performClick()
        email.requireViewById<View>(R.id.btn_commit).performClick()

        started(screen, MainNavActivity::class.java)
        // The saved token must resolve in the store to the same user as the account.
        assertEquals(server.store.userByAccount("li@example.com"), server.store.userOfToken(DrivingPreferences.token))
    }

    @Test
    fun aSavedEmailAccountOpensTheEmailForm() {
        // Only the saved account is set. The e-mail section must be visible when the form opens.
        DrivingPreferences.userAccount = "li@example.com"
        val screen = Robolectric.buildActivity(LoginRegisterActivity::class.java).setup().get()
        val form = waitFor("the login form") {
            screen.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull { it.isVisible }
        }.requireView()
        assertEquals(View.VISIBLE, form.requireViewById<View>(R.id.email_login).visibility)
    }

    @Test
    fun aCompanyUserReadsItsCompanysPrivacyPolicyAndAgreeOpensTheMainScreen() {
        signIn(Store.User().apply { inviteCode = "DEMO2026"; companyId = 3; idType = 1 })
        val page = Robolectric.buildActivity(CompanyPrivacyActivity::class.java).setup().get()
        // The expected text is the server data's privacy content, compared after the same
        // Html.fromHtml conversion.
        val policy = server.data["privacy"].asJsonObject["content"].asString
        // the layout's own text ("隐私政策") is there before the answer
        waitFor("the company's policy") { page.viewBinding.tvPrivacy.text.toString() == Html.fromHtml(policy).toString() }

        page.viewBinding.btnAgree.performClick()
        // Agreeing records consent in the guide preferences and starts the main screen.
        assertEquals(true, DrivingGuidePrefs.isPrivacyAgreed())
        assertEquals(MainNavActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
    }

    @Test
    fun theRegisterScreenRegistersAPhoneWithTheCodeSentToIt() {
        val screen = Robolectric.buildActivity(LoginRegisterActivity::class.java).setup().get()
        // Switches to registration; the form is then looked up inside the visible
        // RegisterFragment.
        screen.viewBinding.llRegister.performClick()
        val form = waitFor("the register form") {
            screen.supportFragmentManager.fragments.filterIsInstance<RegisterFragment>().firstOrNull { it.isVisible }
        }.requireView().requireViewById<View>(R.id.phone_register)
        form.requireViewById<EditText>(R.id.et_phone).setText("13800000042")
        form.requireViewById<View>(R.id.tv_get_code).performClick()
        form.requireViewById<EditText>(R.id.et_email_code).setText(codeSentTo("13800000042"))
        screen.viewBinding.cbAgreement.performClick()
        form.requireViewById<View>(R.id.btn_commit).performClick()

        // Success is read from the toast, then confirmed by the new account in the store.
        waitFor("the registration") { latestToast() == "注册成功" }
        assertNotNull(server.store.userByAccount("13800000042"))
    }
}
