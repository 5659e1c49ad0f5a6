/*
 * Abstract Application base that publishes itself through the static CONTEXT and offers a
 * main-thread Handler. It runs CoreInitializer.init and then the subclass's onMainProcessCreate
 * only when the current process is the one named after the package. Other processes of the app
 * still get CONTEXT set but skip both calls.
 */
package com.velviren.core

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.multidex.MultiDex
import java.lang.ref.WeakReference
import kotlin.properties.Delegates
import core.CoreInitializer

abstract class CoreApp : Application() {

    companion object {
        /**
         * Reading CONTEXT before onCreate assigns it throws IllegalStateException, because
         * Delegates.notNull has no default value.
         */
        @JvmStatic
        var CONTEXT: CoreApp by Delegates.notNull()
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    var topActivity: WeakReference<Activity>? = null
    val sHandler: Handler
        get() = mainHandler

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex.install needs the base context, so it runs after super.attachBaseContext.
        MultiDex.install(this)
    }
    open fun isMainProcess(): Boolean {
        val activityManager =
            getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses =
            activityManager.runningAppProcesses
        val pid = android.os.Process.myPid()
        for (appProcess in runningProcesses) {
            if (appProcess.pid == pid) {
                // Matches only when the process name equals the package name; if no entry has this
                // pid the method falls through to false.
                return applicationInfo.packageName == appProcess.processName
            }
        }
        return false
    }
    override fun onCreate() {
        super.onCreate()
        CONTEXT = this
        if (isMainProcess()) {
            CoreInitializer.init(this, false)
            onMainProcessCreate()
        }
    }

    abstract fun onMainProcessCreate()

    /** Called when the server answers that the signed-in token is no longer valid. */
    abstract fun onTokenExpired()

}
