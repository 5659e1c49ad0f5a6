package com.velviren.driving.ui.activity

import alarm.AlarmHelper
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.TagLogger
import com.velviren.core.ext.logDebug
import cn.jpush.android.api.JPushInterface
import com.bumptech.glide.Glide
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.FilterBean
import com.gyf.cactus.core.bean.PushMessage
import com.gyf.cactus.core.bean.TiredVoice
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.velviren.core.base.BaseActivity
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.hide
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.DialogPrivacy
import com.velviren.driving.comm.dialog.MedalDialog
import com.velviren.driving.comm.dialog.UpdateUserDialog
import com.velviren.driving.databinding.ActivityMianNavBinding
import com.velviren.driving.manager.DialogManager
import com.velviren.driving.mvvm.bean.SilenceBean
import com.velviren.driving.mvvm.viewmodel.MainViewModel
import com.velviren.driving.mvvm.viewmodel.MessageViewModel
import com.velviren.driving.sgc.activities.auth.SubmitOrApprovalActivity
import com.velviren.driving.ui.activity.common.DrivingMessageItemActivity
import com.velviren.driving.ui.activity.common.DrivingPermissionActivity
import com.velviren.driving.ui.activity.common.LoginActivity
import com.velviren.driving.ui.activity.common.SgcMessageDetailActivity
import com.velviren.driving.ui.activity.inspect.InspectionActivity
import com.velviren.driving.ui.fragment.AnalyseFragment
import com.velviren.driving.ui.fragment.CenterFragment
import com.velviren.driving.ui.fragment.CompanyCenterFragment
import com.velviren.driving.ui.fragment.CompanyMeFragment
import com.velviren.driving.ui.fragment.CourseFragment
import com.velviren.driving.ui.fragment.MeFragment
import com.velviren.driving.ui.fragment.PlatFormFragment
import com.velviren.driving.ui.fragment.RouteFragment
import com.velviren.driving.utils.MacAddressUtils
import com.velviren.driving.utils.NetBroadcastReceiver
import com.velviren.driving.view.BottomNavigationView
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.db.DBJourneyHelper
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.LogUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import event.AccountStatusEvent
import app.device.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listener.ChatMotionListener
import permission.PermissionHelper
import app.driving.prefs.DrivingPreferences
import app.tracking.FilteredPose
import app.tracking.PoseSample

/**
 * Hosts the bottom-navigation tabs 0..5 and reacts to bus events. It is also a (String) -> Unit,
 * so event strings can be passed straight to invoke.
 */
class MainNavActivity : BaseActivity<ActivityMianNavBinding>(ActivityMianNavBinding::inflate),
    ChatMotionListener, (String) -> Unit {
    /**
     * 当前所在页面
     */
    private var currentTabIndex = 0
    private var currentFragment: BaseFragment<*>? = null

    private var pendingUserNameCheck = true
    var updateUserDialog: UpdateUserDialog? = null
    var privacyDialog: DialogPrivacy? = null
    private var netBroadcastReceiver: NetBroadcastReceiver? = null
    private var netReceiverRegistered = false
    val mainViewModel: MainViewModel by viewModels()

    val userViewModel: UserViewModel by viewModels()
    val messageViewModel: MessageViewModel by viewModels()
    private val fragmentMap: HashMap<Int, BaseFragment<*>> by lazy { HashMap() }
    private var textToSpeech: TextToSpeech? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The engine is built on the application instance rather than the activity. Pitch is set
        // to 0.5, below the normal 1.0, and only after a successful init. Speak calls made before
        // init completes produce no speech.
        textToSpeech = TextToSpeech(App.instance) { status ->
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech?.setPitch(0.5f)
            }
        }
        pendingUserNameCheck = true
        immersionBar.statusBarColor(R.color.tran).statusBarDarkFont(true).init()
        initCore(savedInstanceState)
        MainManager.drivingManager?.start()
        updatePointStatus()
    }

    override fun initData() {
        // On first start currentTabIndex is 0, so the first tab is shown before the data requests
        // go out.
        selectTab(currentTabIndex)
        userViewModel.getWorkingHours()
        userViewModel.fetchUserInfo()
        userViewModel.queryDrivingMode()
        userViewModel.queryMenuConfig()
        userViewModel.getApiKey()
        userViewModel.getCoreMotion()
        userViewModel.getCompanyConfig()
        MainManager.drivingManager?.requestWifiAndWeather()
        userViewModel.queryAlgorithmConfig()
        mainViewModel.checkImprove()
        messageViewModel.requestMessageNum()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userInfoBlock()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                updateUserNameBlock()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                LaunchAndRepeatWithViewLifecycleBlock(this@MainNavActivity).run()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                LastScoreCollectBlock(this@MainNavActivity).collectFlow()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ImproveCollectBlock(this@MainNavActivity).collectFlow()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                PrivacyVersionCollectBlock(this@MainNavActivity).collectFlow()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                PrivacyStatusCollectBlock(this@MainNavActivity).collectFlow()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageCountBlock()
            }
        }
    }

    override fun initListeners() {
        Cactus.instance.addEventListener(this)
        viewBinding.clPermission?.setOnClickListener { onPermissionClick(it) }

        // Every bus subscription here is attached with addTo(this). onDestroy calls
        // RxNPBusUtils.unregister(this) with the same key.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe { event ->
            when (event) {
                "NET_STATUS" -> {
                    MainManager.drivingManager?.start()
                }

                "PASSENGER_END" -> {
                    // Acts only in passenger mode. In the air the trip's data is dropped; otherwise
                    // the trip is ended with reason "8".
                    if (DrivingPreferences.isPassenger) {
                        MainManager.passengerMode = false
                        DrivingPreferences.isClickServerEnd = true
                        val manager = MainManager.drivingManager
                        MainManager.passengerActive = false
                        if (MainManager.isInAir) {
                            MainManager.isInAir = false
                            MainManager.clearData()
                        } else {
                            manager?.stopJourney("8")
                        }
                    }
                }

                "CONFIRM_MESSAGE" -> messageViewModel.requestMessageNum()
                "ANALYSE_FINISH" -> messageViewModel.requestMessageNum()
                "DAILY_CHECK_COMPLETE" -> userViewModel.fetchUserInfo()
                "BACKGROUND_TO_FRONT" -> {
                    // Keep-live is started only when permitted and not already recorded as
                    // running.
                    if (PermissionHelper.isKeepLiveAllowed() && !DrivingPreferences.isKeepAlive) {
                        LogUtils.debug("did_driving", "background to front startKeepLive")
                        App.instance.startKeepLive()
                    }
                    val manager = MainManager.drivingManager
                    TagLogger.logTagMapDebug(
                        "request wifi and weather",
                        linkedMapOf()
                    )
                    MainManager.weatherRequested = true
                    manager?.requestWifiAndWeather()
                    refreshUserData()

                    MainManager.drivingManager?.start()
                    MainManager.drivingManager?.start()
                    mainViewModel.getCompanySpeed()
                    mainViewModel.checkImprove()
                    userViewModel.queryAlgorithmConfig()
                    userViewModel.getWorkingHours()
                    userViewModel.queryMenuConfig()
                    userViewModel.getApiKey()
                    userViewModel.updateAppStatus()
                    userViewModel.getCoreMotion()
                    collectUserInfoIfNeeded()
                    // The date is stored before the request. Later BACKGROUND_TO_FRONT events on
                    // the same day skip the privacy query, whatever its outcome.
                    if (DateUtils2.getCurrentDate() != DrivingPreferences.privacyTime) {
                        DrivingPreferences.privacyTime = DateUtils2.getCurrentDate()
                        userViewModel.getPrivacyVersion()
                    }
                    userViewModel.getCompanyConfig()
                    userViewModel.getTiredTime()
                    syncJourney()
                }

            }
        }?.addTo(this)

        // Status 2 or 3: the account has expired, log out
        RxNPBusUtils.rxBus.ofType(AccountStatusEvent::class.java).subscribe { event ->
            if (event?.status == 2 || event?.status == 3) {
                // Preferences are cleared before the login screen opens, so it starts without the
                // stored account data.
                MainManager.clearData()
                DrivingPreferences.clearAll()
                startActivity(Intent(this, LoginActivity::class.java))
                ToastUtils.show(this, "当前账号已过期，请联系管理员。")
            }
        }?.addTo(this)

        RxNPBusUtils.rxBus.ofType(PushMessage::class.java).subscribe { message ->
            try {
                // The payload is two levels of JSON: the "url" entry of the extra map is itself a
                // MessageBean. A missing key becomes the text "null", which passes the emptiness
                // check and goes to the parser. Any exception from either parse is swallowed by
                // the catch below.
                val extra = message?.extra ?: ""
                LogUtils.debug("push_noti", "extra:$extra")
                JsonUtils.fromJson(
                    extra,
                    Map::class.java
                )?.get("url").toString().takeIf { !TextUtils.isEmpty(it) }?.let { url ->
                    JsonUtils.fromJson(url, MessageBean::class.java).run {
                        when (this?.typePush) {
                            "1" -> RxNPBusUtils.post("ANALYSE_FINISH")
                            "13" -> {
                                val title = this?.titles ?: ""
                                val achieveUrl = this?.achieveUrl ?: ""
                                val desc = this?.contents ?: ""
                                // This is the same dialog queue and arguments as push type "13" in
                                // handleNewIntent, so a medal from either source goes through
                                // DialogManager.
                                DialogManager.getInstance().enqueue(
                                    MedalDialog.newInstance(
                                        title,
                                        desc,
                                        achieveUrl
                                    ), 3, supportFragmentManager,
                                    "MedalDialog"
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                //no need to do anything
            }
        }?.addTo(this)

        RxNPBusUtils.rxBus.ofType(FilterBean::class.java).subscribe { voice ->
            try {
                voice?.content?.takeIf { TextUtils.isEmpty(it).not() }?.run {
                    // QUEUE_FLUSH cuts off anything still being spoken. FilterBean and TiredVoice
                    // share this engine, so the latest message wins.
                    textToSpeech?.speak(this, TextToSpeech.QUEUE_FLUSH, null, null)
                }
            } catch (e: Exception) {
                //no need to do anything
            }
        }?.addTo(this)

        RxNPBusUtils.rxBus.ofType(TiredVoice::class.java).subscribe { tiredVoice ->
            try {
                tiredVoice?.content?.takeIf { TextUtils.isEmpty(it).not() }?.run {
                    textToSpeech?.speak(this, TextToSpeech.QUEUE_FLUSH, null, null)
                }
            } catch (e: Exception) {
                //no need to do anything
            }
        }?.addTo(this)

        RxNPBusUtils.rxBus.ofType(SilenceBean::class.java).subscribe { it ->
            try {
                it?.let {
                    // A silent setting stores dangerousOpen as 0; anything else stores 1.
                    userViewModel.updateConfig(
                        "dangerousOpen",
                        if (it.isSilence) 0 else 1
                    )
                }
            } catch (e: Exception) {
                //no need to do anything
            }
        }?.addTo(this)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectSyncJourneyEvent()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userInfoRefreshBlock()
            }
        }

        viewBinding.bottomNavigationBar.setOnNavigationItemSelectedListener(object :
            BottomNavigationView.NavigationItemListener {
            override fun onItemSelected(index: Int) {
                selectTab(index)
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleNewIntent(intent)
        // The timestamp is set only when MainManager.mainStartTime is 0 or negative, so an existing
        // value survives later intents. initCore applies the same rule.
        MainManager.mainStartTime.takeIf { it <= 0 }?.run {
            MainManager.mainStartTime = System.currentTimeMillis()
        }
        // A missing "type" extra reads as 0, so only an explicit 10011 (the quota reminder) restarts detection.
        val msgType = intent?.getIntExtra("type", 0)
        if (msgType==10011) MainManager.drivingManager?.start()
    }

    private fun handleNewIntent(intent: Intent?) {
        val extra = intent?.getStringExtra("extras")
        val localPush = intent?.getIntExtra("LOCAL_PUSH", -1)
        TagLogger.logTagMapDebug("跳转", linkedMapOf("method" to "onNewIntent", "extra" to extra.toString()))

        extra.takeIf { TextUtils.isEmpty(it).not() }?.run {
            // TextUtils.isEmpty treats null as empty, so the takeIf above guarantees extra is
            // non-null here.
            JsonUtils.fromJson(this!!, MessageBean::class.java).run {
                // typePush selects the target. Types "5" and "11" set the bar and call
                // showFragment directly, bypassing selectTab. Opening tab 3 from a push therefore
                // does not trigger syncJourney.
                when (this?.typePush) {
                    "0","1","2" -> {
                        startActivity(Intent(this@MainNavActivity, DrivingMessageItemActivity::class.java).apply {
                            putExtra("extras", extra.toString())
                        })
                    }

                    "5" -> {
                        RxNPBusUtils.post("COURSE_UPDATE")
                        viewBinding.bottomNavigationBar.setSelectedItem(1)
                        showFragment(1)
                    }

                    "10" -> {
                        startActivity(Intent(this@MainNavActivity, InspectionActivity::class.java))
                    }
                    "11" -> {
                        viewBinding.bottomNavigationBar.setSelectedItem(3)
                        showFragment(3)
                    }
                    "13" -> {
                        val title = this?.titles ?: ""
                        val achieveUrl = this?.achieveUrl ?: ""
                        val desc = this?.contents ?: ""
                        DialogManager.getInstance().enqueue(
                            MedalDialog.newInstance(
                                title,
                                desc,
                                achieveUrl
                            ), 3, supportFragmentManager,
                            "MedalDialog"
                        )
                    }
                    "20" -> {
                        val authType = this?.authType
                        startActivity(Intent(this@MainNavActivity, SubmitOrApprovalActivity::class.java).apply {
                            putExtra("title", "待我审批")
                            putExtra("approvalType", "APPROVAL")
                            authType?.let { putExtra("authType", it) }
                        })
                        RxNPBusUtils.post("APPROVAL_COMPLETE")
                    }

                    "21" -> {
                        val authType = this?.authType
                        startActivity(Intent(this@MainNavActivity, SubmitOrApprovalActivity::class.java).apply {
                            putExtra("title", "我发起的")
                            putExtra("approvalType", "APPLICATION")
                            authType?.let { putExtra("authType", it) }
                        })
                        RxNPBusUtils.post("APPROVAL_COMPLETE")
                    }

                    "22" -> {
                        startActivity(Intent(this@MainNavActivity, SgcMessageDetailActivity::class.java).apply {
                            putExtra("type", 2)
                            putExtra("title", "系统消息")
                        })
                        RxNPBusUtils.post("APPROVAL_COMPLETE")
                    }
                }
            }
        }
        // getIntExtra defaults to -1, so only an explicit 10005 requests permissions.
        if (localPush!=null&& localPush==10005){
            PermissionHelper.requestPermissions(this)
        }
    }

    override fun onResume() {
        super.onResume()
        TagLogger.logTagMapDebug(
            "status",
            linkedMapOf(
                "scoreOpen" to DrivingPreferences.scoreOpen,
                "weatherPushOpen" to DrivingPreferences.weatherPushOpen,
                "dangerousOpen" to DrivingPreferences.dangerousOpen,
                "everyDayOpen" to DrivingPreferences.everyDayOpen,
                "weatherEarlyOpen" to DrivingPreferences.weatherEarlyOpen,
                "collection" to DrivingPreferences.isCollSensor(),
                "location" to PermissionHelper.isLocationEnabled(),
                "enterAir" to MainManager.isInAir
            )
        )
        // When !MainManager.isEnterpriseUser() holds, the permission banner is always hidden. Otherwise it tracks
        // PermissionHelper.isGranted on every resume.
        if (!MainManager.isEnterpriseUser()) {
            viewBinding.clPermission.hide()
        } else {
            if (PermissionHelper.isGranted(App.instance)) {
                viewBinding.clPermission?.visibility = View.GONE
            } else {
                viewBinding.clPermission?.visibility = View.VISIBLE
            }
        }
        TagLogger.logTagDebug("test","macAddress:${MacAddressUtils.getWlanMacAddress()}")
        JPushInterface.clearLocalNotifications(this)
        updatePointStatus()
    }

    public override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        clearCacheOnTrim(level)
    }

    private fun refreshUserData() {
        val id = JPushInterface.getRegistrationID(this)
        if (!TextUtils.isEmpty(id)) {
            mainViewModel.requestJpush(id)
        }
        userViewModel.fetchUserInfo()
        userViewModel.checkUpdate()
    }

    private fun clearCacheOnTrim(level: Int) {
        if (!DrivingPreferences.isPassenger) {
            TagLogger.logTagMapDebug("clearCache", linkedMapOf())
            // Glide's memory cache must be cleared on the main thread and its disk cache off it,
            // which is why the two calls run on different dispatchers. Nothing is cleared while
            // DrivingPreferences.isPassenger holds.
            Glide.get(this).clearMemory()
            lifecycleScope.launch(Dispatchers.IO) {
                Glide.get(App.instance).clearDiskCache()
            }
        }
    }

    private fun collectUserInfoIfNeeded() {
        if (1152 != DrivingPreferences.newDrivingCode) {
            userViewModel.collectionUserInfo()
        }
    }

    override fun onDestroy() {
        logDebug(this, "销毁")
        // Bus subscriptions are released before the speech engine is stopped and shut down.
        RxNPBusUtils.unregister(this)
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        unregisterNetReceiver()
        super.onDestroy()
        Cactus.instance.removeEventListener(this)
    }

    private fun initCore(savedInstanceState: Bundle?) {
        TagLogger.logTagMapDebug("core init", linkedMapOf())
        MainManager.isMainCoreStarted = true
        handleNewIntent(intent)
        registerNetReceiver()
        MainManager.mainStartTime.takeIf { it <= 0 }?.run {
            MainManager.mainStartTime = System.currentTimeMillis()
        }
        AlarmHelper.start(this)
    }

    fun refreshMessageCount() = updatePointStatus()

    /**
     * 更新未读消息数量
     */
    private fun updatePointStatus() {
        // The badge on item 4 is the count of locally stored journeys plus the stored total. For
        // example, 3 local journeys and a total of 5 show 8.
        lifecycleScope.launch {
            val userId = DrivingPreferences.userId
            val localList = DBJourneyHelper.getJourneys(userId)
            runOnUiThread {
                viewBinding.bottomNavigationBar.updateMsgCount(
                    localList.size + DrivingPreferences.totalCount,
                    4
                )
            }
        }
    }

    private fun registerNetReceiver() {
        // The flag makes registration idempotent, so the receiver is never registered twice.
        if (netReceiverRegistered) {
            return
        }
        val filter = IntentFilter()
        if (netBroadcastReceiver == null) {
            netBroadcastReceiver = NetBroadcastReceiver()
        }
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(netBroadcastReceiver, filter)
        netReceiverRegistered = true
    }

    private fun unregisterNetReceiver() {
        if (!netReceiverRegistered) {
            return
        }
        // The flag is cleared before unregistering, so a second call returns early. runCatching
        // absorbs the exception thrown if the receiver was not registered.
        netReceiverRegistered = false
        netBroadcastReceiver?.let {
            runCatching {
                unregisterReceiver(it)
            }
        }
        netBroadcastReceiver = null
    }

    /**
     * 选择tab
     */
    private fun selectTab(which: Int) {
        showFragment(which)
        if (3 == which) {
            syncJourney()
        }
        viewBinding.bottomNavigationBar.setSelectedItem(which)
    }

    private fun syncJourney() {
        val lastSyncTime = MainManager.lastSyncTime

        // Journey sync is throttled to once per POINT_SYNC_INTERVAL_MS and skipped while
        // DrivingPreferences.isPassenger holds. For example, with a last sync at 1,000,000 ms, a call at
        // 1,059,999 ms does nothing and one at 1,060,000 ms runs.
        if (!DrivingPreferences.isPassenger && System.currentTimeMillis() - lastSyncTime >= POINT_SYNC_INTERVAL_MS) {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    DrivingPreferences.userId
                }
                DBJourneyHelper.syncData(DrivingPreferences.userId)
                withContext(Dispatchers.IO) {
                    DrivingPreferences.userId
                }
                updatePointStatus()
            }
        }
    }

    /**
     * The cache is keyed by tab index, but an entry is reused only if its class matches. Tabs 0
     * and 4 pick their class from !MainManager.isEnterpriseUser(), so when that changes, a new instance replaces
     * the cached one. Returns null if reflection cannot create the fragment.
     */
    private fun getOrCreateFragment(index: Int, clazz: Class<*>): BaseFragment<*>? {
        val cachedFragment = fragmentMap[index]
        if (cachedFragment != null && cachedFragment.javaClass.name == clazz.name) {
            return cachedFragment
        }
        return try {
            (clazz.newInstance() as BaseFragment<*>).also { fragmentMap[index] = it }
        } catch (e: Exception) {
            null
        }
    }

    private fun showFragment(which: Int) {
        val fragment = when (which) {
            0 -> {
                if (!MainManager.isEnterpriseUser()) {
                    getOrCreateFragment(which, CenterFragment::class.java)
                } else {
                    getOrCreateFragment(which, CompanyCenterFragment::class.java)
                }
            }

            1 -> getOrCreateFragment(which, PlatFormFragment::class.java)
            2 -> getOrCreateFragment(which, AnalyseFragment::class.java)
            3 -> getOrCreateFragment(which, RouteFragment::class.java)
            4 -> {
                if (!MainManager.isEnterpriseUser()) {
                    getOrCreateFragment(which, MeFragment::class.java)
                } else {
                    getOrCreateFragment(which, CompanyMeFragment::class.java)
                }
            }

            5 -> getOrCreateFragment(which, CourseFragment::class.java)
            else -> null
        }
        // An index outside 0..5, or a failed creation, leaves currentTabIndex and currentFragment
        // unchanged.
        if (fragment != null) {
            currentTabIndex = which
            switchFragment(fragment)
            currentFragment = fragment
        }
    }

    fun promptSetNickname() {
        // The name dialog appears at most once per pass; initView re-arms the flag.
        if (pendingUserNameCheck) {
            pendingUserNameCheck = false
            updateUserDialog =
                UpdateUserDialog.newInstance(
                    true,
                    object : UpdateUserDialog.PhoneNumberListener {
                        override fun onSubmit(userName: String) {
                            // Names of up to 8 characters are accepted. Longer or empty input only
                            // shows a toast, and no request is sent.
                            if (userName.length > 8) {
                                ToastUtils.show(this@MainNavActivity, "姓名不能超过8个字")
                                return
                            } else if (TextUtils.isEmpty(userName)) {
                                ToastUtils.show(this@MainNavActivity, "请输入姓名")
                                return
                            }
                            userViewModel.requestUpdateInfo(userName)
                        }
                    },
                )
            updateUserDialog?.show(supportFragmentManager)

        }
    }

    private fun switchFragment(fragment: BaseFragment<*>) {
        val className = fragment.getClassName()
        // Selecting the tab already shown does nothing. After the activity is destroyed, no
        // transaction is started.
        if (fragment != currentFragment && !isDestroyed) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            try {
                // Fragments are tagged with their class name. A fragment is added only when it is
                // neither attached nor found by that tag; otherwise the current one is hidden and
                // this one shown.
                if (!fragment.isAdded && fragmentManager.findFragmentByTag(className) == null) {
                    currentFragment?.let {
                        transaction.hide(it)?.add(R.id.content_fragment, fragment, className)
                    } ?: transaction.add(R.id.content_fragment, fragment, className)
                } else {
                    transaction.hide((currentFragment)!!)?.show(fragment)
                }
                // The commit runs synchronously, so the fragment is attached before showFragment
                // records it as current. Committing is also allowed after the state has been
                // saved, at the cost of that change possibly being lost. Any exception is only
                // printed.
                transaction.commitNowAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onPermissionClick(view: View) {
        startActivity(Intent(this, DrivingPermissionActivity::class.java))
    }

    override fun isShowTitle(): Boolean = false

    override fun getTitleTitle(): String = ""

    override fun removeSavedInstanceState(): Boolean = true

    companion object {
        private const val POINT_SYNC_INTERVAL_MS = 60_000L
    }

    override fun onMotionStatus(motionData: FilteredPose) {
    }

    override fun onChatStatus(calcData: PoseSample) {
    }

    override fun invoke(event: String) {
        when(event){
            "INSERT_JOURNEY_SUCCESS" -> {
                // The route list is refreshed only if the fragment cached for tab 3 is a
                // RouteFragment. The journey and statistics queries run either way.
                if (fragmentMap[3] is RouteFragment) {
                    (fragmentMap[3] as RouteFragment).refreshJourneys()
                }
                mainViewModel.getLastScore()
                mainViewModel.checkAchieve()
            }
            "START_DRIVING_ACTION" -> {
                RxNPBusUtils.post("START_DRIVING_ACTION")
            }
            "END_DRIVING_ACTION" -> {
                RxNPBusUtils.post("END_DRIVING_ACTION")
            }
            "RED_POINT" -> {
                updatePointStatus()
            }
            // Only these two events are forwarded to the bus unchanged
            "1"->{
                RxNPBusUtils.post(event)
            }
            "2"->{
                RxNPBusUtils.post(event)
            }
            else -> {
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Back moves the whole task to the background instead of finishing, so this activity
            // and its fragments stay alive.
            KeyEvent.KEYCODE_BACK -> {
                //实现Home键效果
                moveTaskToBack(true)
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }
}
