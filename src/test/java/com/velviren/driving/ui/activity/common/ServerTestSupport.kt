package com.velviren.driving.ui.activity.common

import android.os.Looper
import com.velviren.core.utils.SingleEventChannel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.DrivingServer

/**
 * The server replacement on 127.0.0.1:18080, where the app's api_host setting points, for the
 * tests of the sign-in jobs; their requests run on OkHttp's threads while the screens run on the
 * main looper.
 */
abstract class ServerTestSupport {
    lateinit var server: DrivingServer

    @Before
    fun startServer() {
        server = DrivingServer.start(18080)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Runs the main looper until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Waits for the code the server sent to the account (it prints it; no SMS or mail here). */
    fun codeSentTo(account: String): String {
        waitFor("a code for $account") { server.store.codeFor(account) != null }
        return server.store.codeFor(account)
    }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    /** The next event of a view model's channel, collected on the main thread as a screen does. */
    fun <T> nextEvent(channel: SingleEventChannel<T>): T? {
        var received = false
        var value: T? = null
        MainScope().launch {
            value = channel.flow.first()
            received = true
        }
        waitFor("an event") { received }
        return value
    }
}
