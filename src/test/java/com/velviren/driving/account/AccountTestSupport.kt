package com.velviren.driving.account

import android.os.Looper
import app.driving.prefs.DrivingPreferences
import com.velviren.core.CoreApp
import com.velviren.core.utils.SingleEventChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import server.DrivingServer
import server.Store

/** Until the app's own Application (App) is in the build: a CoreApp that only sets the context. */
class AccountTestApp : CoreApp() {
    override fun onMainProcessCreate() {}
    override fun onTokenExpired() {}
}

/**
 * The server replacement on 127.0.0.1:18080 (the app's api_host) with a signed-in user, for the
 * tests of the account part.
 */
abstract class AccountTestSupport {
    lateinit var server: DrivingServer
    lateinit var user: Store.User

    @Before
    fun startServer() {
        server = DrivingServer.start(18080)
        user = server.store.addUser(Store.User().apply { phone = "13800000000"; nickName = "司机" })
        DrivingPreferences.token = server.store.newToken(user)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** What a channel sent: its value, null too. */
    class Sent<T>(val value: T?)

    /** The next value the channel sends, once it came (read it with waitFor). */
    fun <T> first(channel: SingleEventChannel<T>): () -> Sent<T>? {
        var got: Sent<T>? = null
        CoroutineScope(Dispatchers.Main).launch { got = Sent(channel.asFlow().first()) }
        return { got }
    }

    /** Runs the main looper (where the view models resume) until the value arrives. */
    fun <T> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
