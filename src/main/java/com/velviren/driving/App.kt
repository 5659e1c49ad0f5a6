package com.velviren.driving

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Process
import app.driving.AppConstants
import app.driving.prefs.DrivingPreferences
import cn.jpush.android.api.JPushInterface
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.manager.DrivingManager
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.ui.activity.common.LoginActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import permission.PermissionHelper

/**
 * The process's Application (named by SophixStubApplication's @SophixEntry and by the manifest).
 * It keeps the list of live activities, starts the SDKs once the user has agreed to the privacy
 * policy, and handles the app-wide token expiry.
 */
class App : CoreApp() {

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }

    /** Set once a login has completed in this process. */
    var login = false

    private val activities = mutableListOf<Activity>()

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    override fun onMainProcessCreate() {
        registerActivityLifecycleCallbacks(ActivityTracker())
        // A user who agreed in an earlier launch gets the SDKs at once; otherwise the splash
        // screen calls initSdk after consent.
        if (DrivingPreferences.isProtection) {
            initSdk()
        }
        // A launch after the one in which the permissions were given records trips at once.
        if (PermissionHelper.isKeepLiveAllowed()) {
            startKeepLive()
        }
    }

    /**
     * Starts the SDKs that collect device data. Called only after the privacy policy is agreed.
     */
    fun initSdk() {
        JPushInterface.init(this)
    }

    /**
     * Keeps the trip detection alive in the background.
     */
    fun startKeepLive() {
        Cactus.getInstance().register(this)
        (MainManager.drivingManager ?: DrivingManager(this)).start()
    }

    fun finishAllAct() {
        activities.toList().forEach { it.finish() }
        activities.clear()
    }

    /**
     * Clears the signed-in account and returns to the login screen.
     */
    fun logOut() {
        login = false
        DrivingPreferences.clearAll()
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finishAllAct()
    }

    /**
     * The server answered that the token is no longer valid (code 508).
     */
    override fun onTokenExpired() {
        sHandler.post {
            ToastUtils.show(this, R.string.token_expired)
            logOut()
        }
    }

    fun exit() {
        finishAllAct()
        Process.killProcess(Process.myPid())
    }

    private inner class ActivityTracker : ActivityLifecycleCallbacks {
        private var started = 0
        private var inBackground = false

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            topActivity = java.lang.ref.WeakReference(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        /** The first activity to start again after the app went to the background tells that it came back to the front. */
        override fun onActivityStarted(activity: Activity) {
            if (started++ == 0 && inBackground) {
                inBackground = false
                RxNPBusUtils.post(AppConstants.ACTION_BACKGROUND_TO_FRONT)
            }
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            if (--started == 0 && !activity.isChangingConfigurations) inBackground = true
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
