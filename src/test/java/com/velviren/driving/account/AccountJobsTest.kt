/*
 * Runs UserViewModel jobs and two account screens against the server replacement, with
 * AccountTestSupport's user signed in. Each check first subscribes with first() to the channel the
 * job answers on, then starts the job, then polls with waitFor. A success comes as true and a
 * refusal as null. The tests then read the server's copy of the user to see what it kept.
 */
package com.velviren.driving.account

import app.driving.prefs.DrivingPreferences
import com.velviren.driving.ui.activity.common.LoveCompanyActivity
import com.velviren.driving.ui.activity.user.EmailInputListener
import com.velviren.driving.ui.activity.user.PersonalInfoActivity
import com.velviren.driving.viewmodel.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AccountTestSupport() {

    @Test
    fun aNewNicknameReachesTheServerAndComesBackInTheUserInfo() {
        val vm = UserViewModel()
        val updated = first(vm.updateUserName)
        vm.requestUpdateInfo("安全司机")
        assertEquals(true, waitFor("update") { updated() }.value)

        val info = first(vm.userInfo)
        vm.fetchUserInfo()
        assertEquals("安全司机", waitFor("user info") { info() }.value!!.nickName)

        val refused = first(vm.updateUserName)
        // This nickname has 21 characters and is refused: the channel gets null and the server's
        // user keeps the earlier name.
        vm.requestUpdateInfo("一二三四五六七八九十一二三四五六七八九十一")
        assertNull(waitFor("refusal") { refused() }.value)
        assertEquals("安全司机", user.nickName)
    }

    @Test
    fun settingsSwitchesAndCompanyBindingAreKeptByTheServer() {
        val vm = UserViewModel()
        val switched = first(vm.updateConfigStatus)
        vm.updateConfig("weatherPushOpen", 0)
        assertEquals(true, waitFor("switch") { switched() }.value)
        // Setting weatherPushOpen to 0 is written into the user's userConfig on the server.
        assertEquals(0, user.userConfig.get("weatherPushOpen").asInt)

        val wrong = first(vm.bindCompanyStatus)
        // An unknown invite code gives null. A known code binds the user and sets the company name
        // on the server.
        vm.bindCompany("NOCOMPANY")
        assertNull(waitFor("refusal") { wrong() }.value)
        val bound = first(vm.bindCompanyStatus)
        vm.bindCompany("demo2026")
        assertEquals(true, waitFor("binding") { bound() }.value)
        assertEquals("示例运输公司", user.companyName)
    }

    @Test
    fun bindingAnEmailKeepsTheStoredPhone() {
        DrivingPreferences.userPhone = "13800000000"
        val screen = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        // The email is handed to EmailInputListener directly, as the input dialog would hand it.
        // The phone stored on the device must stay unchanged.
        EmailInputListener(screen).onResult("driver@example.com")
        waitFor("update") { latestToast() == "更新成功" }
        assertEquals("13800000000", DrivingPreferences.userPhone)
    }

    @Test
    fun aRefusedInviteCodeClosesTheProgressDialog() {
        val screen = Robolectric.buildActivity(LoveCompanyActivity::class.java).setup().get()
        screen.viewBinding.evInvite.setText("NOCOMPANY")
        screen.viewBinding.btnConfirm.performClick()
        // The progress dialog is showing right after the click, before the server answers. After
        // the refusal toast, the dialog must close.
        assertEquals(true, screen.dialog.isShowing)
        waitFor("refusal") { latestToast() == "邀请码错误" }
        waitFor("dialog closed") { !screen.dialog.isShowing }
    }

    @Test
    fun logoutAndCancellationEndTheSession() {
        val vm = UserViewModel()
        val loggedOut = first(vm.logoutStatus)
        vm.requestLogout()
        assertEquals(true, waitFor("logout") { loggedOut() }.value)
        val info = first(vm.userInfo)
        vm.fetchUserInfo()
        // After logout, the old token no longer fetches the user info, so the channel gets null.
        assertNull(waitFor("user info") { info() }.value)

        // A new token is issued so that cancellation runs for a signed-in user. After it, the
        // server finds no account for the user's phone.
        app.driving.prefs.DrivingPreferences.token = server.store.newToken(user)
        val cancelled = first(vm.cancellationModel)
        vm.cancellation()
        assertEquals(true, waitFor("cancellation") { cancelled() }.value)
        assertNull(server.store.userByAccount(user.phone))
    }
}
