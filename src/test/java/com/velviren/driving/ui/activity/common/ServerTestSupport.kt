package com.velviren.driving.ui.activity.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.velviren.driving.ui.activity.MainNavActivity
import com.velviren.core.utils.SingleEventChannel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowToast
import app.driving.prefs.DrivingPreferences
import server.DrivingServer
import server.Store

/**
 * The server replacement on 127.0.0.1:18080, where the app's api_host setting points, for every
 * test that talks to the server; the requests run on OkHttp's threads while the screens and view
 * models resume on the main looper.
 */
abstract class ServerTestSupport {
    lateinit var server: DrivingServer

    @Before
    fun startServer() {
        // The port is the app's setting; another test run on this machine may hold it a while.
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            try {
                server = DrivingServer.start(18080)
                break
            } catch (busy: IllegalStateException) {
                if (System.currentTimeMillis() > end) throw busy
                Thread.sleep(200)
            }
        }
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * The main screens a test opened, closed after it: the app's bus and Cactus's listeners are
     * process-wide, and a main screen left open would hear a later test's trips and returns to the front.
     */
    private val mainScreens = mutableListOf<Activity>()

    @Before
    fun trackMainScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                if (activity is MainNavActivity) mainScreens.add(activity)
            }
            override fun onActivityDestroyed(activity: Activity) {
                mainScreens.remove(activity)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    @After
    fun closeMainScreens() {
        mainScreens.toList().forEach { ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(it) }
    }

    /** Adds the user to the server and signs the app in as that user. */
    fun signIn(user: Store.User = Store.User()): Store.User {
        server.store.addUser(user)
        DrivingPreferences.token = server.store.newToken(user)
        return user
    }

    /** Runs the main looper until the value arrives (for a condition: until it holds). */
    fun <T> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            value()?.takeIf { it != false }?.let { return it }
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

    /** The next screen of that class that the activity started. */
    fun started(activity: Activity, screen: Class<*>): android.content.Intent =
        waitFor(screen.simpleName) { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == screen.name } }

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
