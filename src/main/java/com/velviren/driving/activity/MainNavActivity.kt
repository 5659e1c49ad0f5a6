/*
 * Hosts the app's main screen: four bottom-navigation tabs, push-message routing, and the
 * event-bus reactions that tie the UI to the driving manager. onCreate runs initCore, which wires
 * the view models, routes the launch intent, loads data, subscribes to bus events and registers
 * the connectivity receiver, in that order. Tabs are built lazily through getOrCreateFragment,
 * cached by index, and swapped by hiding and showing them in one container. Several flags live
 * outside this class in CactusManager and MessageUnreadCounts (passenger mode, air state, receiver
 * registration, start time), and most branches here read them before acting.
 */
package com.velviren.driving.activity

import alarm.AlarmHelper
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.view.KeyEvent
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.JPushInterface
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.cactus.core.bean.FilterBean
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.manager.CactusManager
import com.gyf.cactus.core.manager.DrivingManager
import com.gyf.cactus.core.net.driving.bean.LastScoreBean
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.gyf.cactus.core.net.driving.bean.UpdateBean
import com.umeng.analytics.MobclickAgent
import com.velviren.core.base.BaseActivity
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.AppUpdateDialog
import com.velviren.driving.comm.dialog.ScoreDialog
import com.velviren.driving.comm.dialog.UpdateUserDialog
import com.velviren.driving.databinding.ActivityMianNavBinding
import com.velviren.driving.fragment.AnalyseFragment
import com.velviren.driving.fragment.CenterFragment
import com.velviren.driving.fragment.MeFragment
import com.velviren.driving.fragment.RouteFragment
import com.velviren.driving.mvvm.MainViewModel
import com.velviren.driving.mvvm.bean.RxInterBean
import com.velviren.driving.utils.DeviceUtils
import com.velviren.driving.utils.NetBroadcastReceiver
import com.velviren.driving.view.BottomNavigationView
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.RxLifecycleUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import config.MessageUnreadCounts
import db.CacheUtil
import event.AccountEvent
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listener.OnTimerListener
import listener.OnUserNameListener
import log.LogUtils
import log.printLog
import permission.PermissionUtils
import privacy.PrivacyHelper
import statusbar.StatusBarUtils
import track.EventTracker
import update.UpdateChecker
import util.JsonUtils
import util.LoginCache

class MainNavActivity : BaseActivity<ActivityMianNavBinding>(), OnTimerListener {

    /**
     * Handles interval broadcasts from the bus. A null bean or a time of 0 or less is ignored, so
     * only a positive value reaches the driving manager's setInterval.
     */
    object TimeBroadcastConsumer : Consumer<RxInterBean> {
        override fun accept(rxInterBean: RxInterBean?) {
            val time = rxInterBean?.time ?: 0
            if (time > 0) {
                CactusManager.getDrivingManager()?.setInterval(time, true)
            }
        }
    }

    lateinit var mMainViewModel: MainViewModel
    lateinit var mAppViewModel: UserViewModel
    private var currentTabIndex = 0
    private var pendingTabIndex = 0
    private var currentFragment: BaseFragment<*>? = null
    /**
     * Lets the name dialog open at most once per activity creation: onCreate sets it and
     * showNameDialog clears it, though the user-info observer may fire many times.
     */
    private var nameDialogPending = false

    /**
     * Caches tab fragments by tab index (0 to 3). The 2 is only the starting capacity, and the map
     * grows as more tabs are opened.
     */
    private val mFragmentMap = lazy {
        HashMap<Int, BaseFragment<*>>(2)
    }

    override fun getTitleTitle(): String = ""

    override fun isShowTitle(): Boolean = false

    override fun onTimer() {
    }

    private var updateUserDialog: UpdateUserDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before initCore, because initData's user-info observer may call showNameDialog,
        // which checks this flag.
        nameDialogPending = true
        StatusBarUtils.darkFont(getStatusBar().L(R.color.tran), true).t()
        initCore()
        CactusManager.getDrivingManager()?.onMainCreate()
    }

    private fun initCore() {

        LogUtils.event("core init", mutableMapOf())

        // Both view models must exist before initData and initListeners, which observe and call
        // them.
        mMainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        mAppViewModel = ViewModelProvider(this)[UserViewModel::class.java]

        CactusManager.setMainStarted(true)
        handleIntent(intent)
        initData()
        initListeners()
        registerNetworkReceiver()

        // Keeps the first recorded start time; the clock is stored only while none is set (0 or
        // less).
        if (CactusManager.getStartTime() <= 0) {
            CactusManager.setStartTime(System.currentTimeMillis())
        }

        AlarmHelper.start(this)
    }

    private var netBroadcastReceiver: NetBroadcastReceiver? = null
    private var textToSpeech: TextToSpeech? = null

    override fun onDestroy() {
        printLog("销毁")
        RxNPBusUtils.unregister(this)
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        // The registration flag is global in CactusManager and is cleared before unregistering, so
        // this receiver is unregistered at most once.
        if (CactusManager.isNetReceiverRegistered()) {
            CactusManager.setNetReceiverRegistered(false)
            unregisterReceiver(netBroadcastReceiver)
        }
        MobclickAgent.onKillProcess(this)
        EventTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed and the task goes to the background instead of finishing the activity,
        // so the main screen and its subscriptions stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 将程序发送到后台
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
        // Same rule as in initCore: an existing start time is never overwritten.
        if (CactusManager.getStartTime() <= 0L) {
            CactusManager.setStartTime(System.currentTimeMillis())
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.event(
            "status", mapOf(
                "scoreOpen" to MessageUnreadCounts.isScoreOpen(),
                "weatherPushOpen" to MessageUnreadCounts.isWeatherPushOpen(),
                "dangerousOpen" to MessageUnreadCounts.isDangerousOpen(),
                "everyDayOpen" to MessageUnreadCounts.isEveryDayOpen(),
                "weatherEarlyOpen" to MessageUnreadCounts.isWeatherEarlyOpen(),
                "collection" to MessageUnreadCounts.isCollection(),
                "location" to PermissionUtils.isLocationEnabled(),
                "enterAir" to CactusManager.isEnterAir()
            )
        )
        LogUtils.d("test", "macAddress:" + DeviceUtils.getMacAddress())
        JPushInterface.clearLocalNotifications(this)
        EventTracker.onResume(this)
        EventTracker.setUserId(MessageUnreadCounts.getUserId().toString())
        CactusManager.onAppResume()
        CactusManager.getDrivingManager()?.onMainResume()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        clearCache(level)
    }

    private fun clearCache(level: Int) {
        // Passenger mode skips all trimming. Glide requires clearMemory on the main thread and
        // clearDiskCache off it, which is why only the disk and app caches are cleared on the IO
        // dispatcher.
        if (!MessageUnreadCounts.isPassengerMode()) {
            EventTracker.onTrimMemory(this, level)
            LogUtils.event("clearCahce", mutableMapOf())
            // 清理Glide缓存
            Glide.get(this).clearMemory()
            // 清理手机缓存
            GlobalScope.launch(Dispatchers.IO) {
                CacheUtil.clearCache(App.getInstance())
                Glide.get(App.getInstance()).clearDiskCache()
            }
        }
    }

    private fun getFragmentMap(): HashMap<Int, BaseFragment<*>> = mFragmentMap.value

    /**
     * Returns the cached fragment for this key when its class matches clazz; otherwise it builds
     * one through the no-argument constructor and caches it under the key. If construction or the
     * cast fails, it returns null and showTab then changes nothing.
     */
    private fun getOrCreateFragment(key: Int, clazz: Class<*>): BaseFragment<*>? {
        val fragment = if (getFragmentMap().containsKey(key)) getFragmentMap()[key] else null
        return when {
            fragment?.javaClass?.name == clazz.name -> fragment
            else -> {
                try {
                    val instance = clazz.newInstance() as BaseFragment<*>
                    try {
                        getFragmentMap()[key] = instance
                    } catch (_: Exception) {

                    }
                    instance
                } catch (ex: Exception) {
                    null
                }
            }
        }
    }

    private fun handleIntent(intent: Intent?) {
        val messageBean: MessageBean?
        val param: String? = intent?.getStringExtra("extras")
        // Defaults to -1 when absent; with a null intent this is null, and neither matches 10005.
        val localPush = intent?.getIntExtra("LOCAL_PUSH", -1)

        LogUtils.event("跳转", mapOf("method" to "onNewIntent", "extra" to param.toString()))

        if (param.isNullOrEmpty()) {

        } else {
            messageBean =
                JsonUtils.fromJson(param, MessageBean::class.java)

            // typePush "1" and "2" forward the raw JSON to the message detail screen, "10" opens
            // the inspection screen, and "11" switches to tab 2. Any other value, or a payload
            // that fails to parse, does nothing.
            when (messageBean?.typePush) {
                "1", "2" -> {
                    startActivity(
                        Intent(this, DrivingMessageItemActivity::class.java).putExtra(
                            "extras", param.toString()
                        )
                    )
                }

                "10" -> {
                    startActivity(Intent(this, InspectionActivity::class.java))
                }

                "11" -> {
                    getBinding().bottomNavigationBar.setSelectedItem(2)
                    showTab(2)
                }

                else -> {

                }
            }

        }
        // A local push with code 10005 starts a location permission request, whether or not extras
        // were present.
        if (localPush == 10005) {
            PermissionUtils.requestLocation(this)
        }
    }

    private fun initData() {
        // pendingTabIndex stays 0 in this class, so the first tab is shown at start.
        selectTab(pendingTabIndex)
        mAppViewModel.requestUserInfo()
        mAppViewModel.userInfo.observe(this) {
            val nickName = it?.nickName
            val userName = it?.loginName
            // The privacy screen takes priority; the name check runs only when the privacy flag is
            // not 1 or consent is already recorded.
            if (it != null && it.privacy == 1 && !PrivacyHelper.isAgreed()) {
                startActivity(Intent(this, CompanyPrivacyActivity::class.java))
            } else {
                // A nickname equal to the login name is treated as an unset name. Example:
                // nickName "abc" with loginName "abc" opens the dialog. A null user info also
                // makes both values null and equal, so it opens the dialog too.
                when (nickName == userName) {
                    true -> {
                        showNameDialog()
                    }

                    false -> {

                    }
                }
            }
        }
        // A true silence event re-fetches user info, which runs the observer above again.
        mMainViewModel.silenceEvent.observe(this) {
            if (it) {
                mAppViewModel.requestUserInfo()
            }
        }
    }

    private fun initListeners() {
        RxLifecycleUtils.bind(
            RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
                when (it) {
                    "BACKGROUND_TO_FRONT" -> {
                        val drivingManager = CactusManager.getDrivingManager()
                        // Weather, wifi and user-info refresh run only outside passenger mode and
                        // while the driving state is not 1; onForeground below is called in every
                        // case.
                        if (!MessageUnreadCounts.isPassengerMode() && CactusManager.getDrivingState() != 1) {
                            LogUtils.event("request wifi and weather", mutableMapOf())
                            CactusManager.setWeatherRequested(true)
                            drivingManager?.requestWifiAndWeather(false, true)
                            syncUserInfo()
                        }
                        CactusManager.getDrivingManager()?.onForeground()
                    }

                    "PASSENGER_END" -> {
                        // Acts only when passenger mode is on, so a repeated PASSENGER_END is
                        // ignored. It turns passenger mode off and marks the passenger trip ended
                        // before the manager is told.
                        if (MessageUnreadCounts.isPassengerMode()) {
                            MessageUnreadCounts.setPassengerMode(false)
                            MessageUnreadCounts.setPassengerEnd(true)
                            val drivingManager = CactusManager.getDrivingManager()
                            drivingManager?.endPassenger()
                            // In air mode the manager leaves air, takes the saved air state, and
                            // CactusManager is reset; otherwise driving starts again.
                            when (CactusManager.isEnterAir()) {
                                true -> {
                                    drivingManager?.exitAir()
                                    drivingManager?.updateAirState(MessageUnreadCounts.getAirState())
                                    CactusManager.reset()
                                }

                                false -> {
                                    drivingManager?.startDriving()
                                }
                            }
                        }
                    }

                    "ANALYSE_FINISH" -> {
                        mMainViewModel.loadLastScore()
                    }

                    "DAILY_CHECK_COMPLETE" -> {
                        mAppViewModel.requestUserInfo()
                    }
                }
            },
            this
        )
        RxLifecycleUtils.bind(RxNPBusUtils.rxBus.ofType(RxInterBean::class.java).subscribe(TimeBroadcastConsumer), this)
        RxLifecycleUtils.bind(
            RxNPBusUtils.rxBus.ofType(AccountEvent::class.java).subscribe {
                val type = it?.code

                // Codes 2 and 3 sign the account out: global state, login cache and stored counts
                // are cleared, analytics profile sign-off runs, then the login screen opens. Other
                // codes are ignored.
                when (type == 2 || type == 3) {
                    true -> {
                        CactusManager.reset()
                        LoginCache.clear()
                        MessageUnreadCounts.clear()
                        MobclickAgent.onProfileSignOff()
                        startActivity(Intent(this, LoginRegisterActivity::class.java))
                        ToastUtils.show(this, "当前账号已过期，请联系管理员。")
                    }

                    false -> {

                    }
                }
            },
            this
        )

        RxLifecycleUtils.bind(
            RxNPBusUtils.rxBus.ofType(FilterBean::class.java).subscribe {
                try {
                    val content = it?.content
                    if (!TextUtils.isEmpty(content)) {
                        // QUEUE_FLUSH drops any speech still playing or queued, so the newest
                        // filter text is spoken at once. Empty content is skipped, and speech
                        // errors are swallowed so the bus subscription keeps running.
                        textToSpeech?.speak(content, TextToSpeech.QUEUE_FLUSH, null, null)
                    }
                } catch (ex: Exception) {

                }
            },
            this
        )

        mMainViewModel.lastScoreEvent.observe(this) {
            if (it != null) {
                // The score dialog appears only outside passenger mode and only when this journey
                // id differs from the stored last-scored one, so the same journey does not open it
                // again. The bean goes to the dialog as JSON built with Gson.
                if (!MessageUnreadCounts.isPassengerMode() && it.journey?.id != MessageUnreadCounts.getLastScoreJourneyId()) {
                    ScoreDialog.newInstance(Gson().toJson(it)).showDialog(supportFragmentManager, "ScoreDialog")
                }
            }
        }
        mAppViewModel.appUpdateModel.observe(this) {
            if (it != null) {
                try {
                    // Compared part by part with this version, 1.0.4.7 (the about page's): "1.0.4.8"
                    // or "1.1" shows the dialog, "1.0.4" does not. A null or non-numeric version
                    // shows no dialog.
                    if (UpdateChecker.isNewer(it.appVersion, "1.0.4.7")) {
                        // A null description becomes an empty string, and isUpdate equal to 1
                        // becomes the dialog's boolean flag.
                        AppUpdateDialog.show(
                            supportFragmentManager, it.description ?: "", it.isUpdate == 1
                        )
                    }
                } catch (ex: Exception) {

                }
            }
        }

        // Taps on the bottom bar go through selectTab, the same path used at start.
        getBinding().bottomNavigationBar.setOnNavigationItemSelectedListener {
            selectTab(it)
        }
    }

    private fun registerNetworkReceiver() {
        // The flag is set before registration; onDestroy reads it to decide whether to unregister.
        CactusManager.setNetReceiverRegistered(true)
        val intentFilter = IntentFilter()
        netBroadcastReceiver = NetBroadcastReceiver()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(netBroadcastReceiver, intentFilter)
    }

    private fun syncUserInfo() {
        // The push registration id is sent only when it is not empty. User info and the update
        // check are requested either way.
        val jPushId = JPushInterface.getRegistrationID(this@MainNavActivity)
        if (!TextUtils.isEmpty(jPushId)) {
            mMainViewModel.requestJpush(jPushId)
        }
        mAppViewModel.requestUserInfo()
        mAppViewModel.checkUpdate()
    }

    private fun showTab(index: Int) {
        // Only indices 0 to 3 map to fragments; any other index gives null and leaves the current
        // tab unchanged.
        val fragment = when (index) {
            0 -> {
                getOrCreateFragment(0, CenterFragment::class.java)
            }

            1 -> {
                getOrCreateFragment(1, AnalyseFragment::class.java)

            }

            2 -> {
                getOrCreateFragment(2, RouteFragment::class.java)
            }

            3 -> {
                getOrCreateFragment(3, MeFragment::class.java)
            }

            else -> null

        }

        when (fragment != null) {
            true -> {
                currentTabIndex = index
                // currentFragment is updated only after switchFragment, because switchFragment
                // needs the old fragment in order to hide it.
                switchFragment(fragment)
                currentFragment = fragment
            }

            false -> {

            }
        }
    }

    /**
     * Shows the fragment first, then moves the bottom bar's selection to match.
     */
    private fun selectTab(index: Int) {
        showTab(index)
        getBinding().bottomNavigationBar.setSelectedItem(index)
    }

    private fun showNameDialog() {
        if (nameDialogPending) {
            nameDialogPending = false
            UpdateUserDialog.newInstance(true, object : OnUserNameListener {
                override fun onUserName(name: String) {
                    // Length is checked before emptiness: a 9-character name gets the too-long
                    // toast, an empty one gets the enter-a-name toast, and only 1 to 8 characters
                    // are sent to requestUpdateInfo.
                    when {
                        name.length > 8 -> {
                            ToastUtils.show(this@MainNavActivity, "姓名不能超过8个字")
                        }

                        TextUtils.isEmpty(name) -> {
                            ToastUtils.show(this@MainNavActivity, "请输入姓名")
                        }

                        else -> {
                            mAppViewModel.requestUpdateInfo(name)
                        }
                    }
                }

            }).showIn(supportFragmentManager)
        }
    }

    private fun switchFragment(fragment: BaseFragment<*>) {
        val tag = fragment.getFragmentTag()
        // Picking the tab already shown, or switching after the activity is destroyed, does
        // nothing.
        when (fragment == currentFragment || this.isDestroyed) {
            true -> {

            }

            false -> {
                val fm = supportFragmentManager
                val t: FragmentTransaction = fm.beginTransaction()
                try {
                    // A fragment already in the manager, found by its own flag or by its tag, is
                    // only shown; this avoids adding it twice to the container.
                    when (fragment.isAdded || fm.findFragmentByTag(tag) != null) {
                        true -> {
                            t.hide(currentFragment!!).show(fragment)
                        }

                        false -> {
                            // The first switch has nothing to hide, so the fragment is only added.
                            if (currentFragment == null) {
                                t.add(R.id.content_fragment, fragment, tag)
                            } else {
                                t.hide(currentFragment!!).add(R.id.content_fragment, fragment, tag)
                            }
                        }
                    }
                    // Commits at once, so the next switch sees this one's state. It also goes
                    // through if the activity state is already saved; any exception is logged and
                    // the switch is dropped.
                    t.commitNowAllowingStateLoss()
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
