/*
 * Drives UserViewModel's code, login, invite-code and registration requests against the server
 * replacement, and checks both the view model's one-shot events and what the server's store holds
 * afterwards. Most tests first ask for a code through sendCode, then log in or register with it.
 * Refusals are read from the latest toast and from DrivingPreferences.token. The last test builds
 * its own Retrofit client with a recording interceptor, so it can inspect the requests themselves
 * instead of the view model's results.
 */
package com.velviren.driving.ui.activity.common

import app.driving.prefs.DrivingPreferences
import app.network.api.UserApi
import com.gyf.cactus.core.net.RetrofitHolder
import com.velviren.driving.viewmodel.UserViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Store

/** The sign-in requests of UserViewModel against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class UserViewModelTest : ServerTestSupport() {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own view model.
     * It sends nothing until a test calls it, which happens after the server has started.
     */
    private val viewModel = UserViewModel()

    /**
     * Checks the send event for code 200 before asking the store for the code. A failed send then
     * fails here instead of timing out in codeSentTo.
     */
    private fun sendCode(account: String, source: String): String {
        viewModel.sendCode(1, account, source)
        assertEquals(200, nextEvent(viewModel.smsCodeModel)?.code)
        return codeSentTo(account)
    }

    @Test
    fun logsInWithTheCodeTheServerSent() {
        val code = sendCode("13800000011", "login")
        viewModel.login(1, "13800000011", code, "DEMO2026", 1)

        val login = nextEvent(viewModel.loginModel)
        assertNotNull(login)
        assertEquals(server.store.userByAccount("13800000011"), server.store.userOfToken(login!!.accessToken))
        assertEquals("DEMO2026", login.inviteCode)
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        val code = sendCode("13800000012", "login")
        // Picks a code that cannot match the real one: if the server happened to send 000000,
        // 111111 is used instead.
        viewModel.login(1, "13800000012", if (code == "000000") "111111" else "000000", "", 1)

        // A refused login delivers a null event. The server's message ends up in the toast, and
        // the token stays empty.
        assertNull(nextEvent(viewModel.loginModel))
        assertEquals("验证码错误", latestToast())
        assertEquals("", DrivingPreferences.token)
    }

    @Test
    fun aWrongInviteCodeIsRefused() {
        viewModel.checkInviteCode("NOSUCHCO")

        // A false value on the status channel is how the view model reports that the server
        // rejected the invite code.
        assertEquals(false, nextEvent(viewModel.inviteCodeStatus))
        assertEquals("邀请码错误", latestToast())
    }

    @Test
    fun registersByPhoneWithTheCodeTheServerSent() {
        val code = sendCode("13900000011", "register")
        viewModel.registerByPhone("13900000011", code, "")

        assertEquals(true, nextEvent(viewModel.registerModel))
        assertTrue(server.store.userByAccount("13900000011") != null)
    }

    @Test
    fun registersByEmailAndLogsInWithThePassword() {
        val code = sendCode("driver@example.com", "register")
        viewModel.registerByEmail("driver@example.com", code, "secret1", "")
        assertEquals(true, nextEvent(viewModel.registerModel))

        // The password set at registration now works as the login secret, with no new code
        // involved.
        viewModel.login(3, "driver@example.com", "secret1", "", 1)
        assertEquals(server.store.userByAccount("driver@example.com"), server.store.userOfToken(nextEvent(viewModel.loginModel)!!.accessToken))
    }

    @Test
    fun passwordsGoInTheRequestBodyNotItsAddress() {
        val sent = mutableListOf<Request>()
        val retrofit = RetrofitHolder.buildRetrofit("/love-user/")
        // Wraps the app's own client so that each request made through the API interface is
        // recorded before it goes on to the server.
        val client = (retrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor { sent += it.request(); it.proceed(it.request()) }.build()
        val api = retrofit.newBuilder().client(client).build().create(UserApi::class.java)
        // The API is called directly, not through the view model. Only the URLs are checked; the
        // answers are not.
        runBlocking {
            api.registerByPhone("13900000012", "000000", "secret1")
            api.registerByEmail("driver2@example.com", "000000", "secret1", "")
            api.login(3, "driver2@example.com", "", "secret1", 1)
        }
        // None of the three requests may carry a password query parameter, so the password must
        // travel in the body.
        assertEquals(listOf(null, null, null), sent.map { it.url.queryParameter("password") })
    }
}
