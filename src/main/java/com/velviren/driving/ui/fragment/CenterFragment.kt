/*
 * Drives the personal home screen: pull-to-refresh and string events on the shared Rx bus call
 * refreshData, which asks CenterViewModel for data, and centerDataCollector binds each CenterBean
 * to the totals, ranking item, trend view and chart adapter. A location chain runs alongside it.
 * Each API key emitted by the activity-scoped UserViewModel rebuilds a one-shot AMap client, each
 * fix becomes a city code for WeatherViewModel, and the weather stream feeds the top view and the
 * disaster marquee. The mode and trip buttons in the top view change MainManager and
 * DrivingPreferences, then redraw the top view. Collectors run only while the view is STARTED, and
 * the location client and bus subscriptions are released in onDestroy.
 */
package com.velviren.driving.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.hutool.core.date.DateTime
import com.amap.api.location.AMapLocation
import com.gongwen.marqueen.SimpleMF
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.gyf.cactus.core.bean.AddressBean
import com.gyf.cactus.core.bean.AllWeather
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.gone
import com.velviren.core.ext.toast
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.MessageDialog
import com.velviren.driving.comm.dialog.ModeTipsDialog
import com.velviren.driving.databinding.FragmentCenterBinding
import com.velviren.driving.mvvm.bean.CenterBean
import com.velviren.driving.mvvm.viewmodel.CenterViewModel
import com.velviren.driving.mvvm.viewmodel.WeatherViewModel
import com.velviren.driving.ui.activity.accident.AccidentActivity
import com.velviren.driving.ui.activity.common.DrivingPermissionActivity
import com.velviren.driving.ui.activity.common.RankingActivity
import com.velviren.driving.ui.activity.common.WeatherActivity
import com.velviren.driving.ui.activity.inspect.InspectionActivity
import com.velviren.driving.ui.activity.license.LicenseActivity
import com.velviren.driving.ui.activity.route.DrivingRouteDangerousBehaviorActivity
import com.velviren.driving.ui.activity.route.RouteDangerousBehaviorActivity
import com.velviren.driving.ui.activity.route.RouteDataHolder
import com.velviren.driving.ui.activity.user.OptimizeActivity
import com.velviren.driving.ui.adapter.common.CenterChartAdapter
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.LogUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import app.driving.prefs.DrivingPreferences
import app.listener.DecisionListener
import app.listener.StatusTitleHost
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import permission.LocationPermissionHelper

/**
 * 个人端首页: score and totals (CenterTopView), driving trend, weather and disaster warnings, the
 * mode switch and manual trip start/end, and the shortcuts to the other screens.
 */
class CenterFragment : BaseFragment<FragmentCenterBinding>(), StatusTitleHost {

    /**
     * Owned by this fragment: refreshData calls its requestCenterData, and each of its
     * messageEvents triggers a one-shot location request.
     */
    val centerViewModel: CenterViewModel by viewModels()

    /**
     * onLocation feeds requestAllWeather, and the weather collector in initData reads what it
     * produces.
     */
    private val weatherViewModel: WeatherViewModel by viewModels()

    /** Shared with MainNavActivity, which loads the map key on start. */
    private val userViewModel: UserViewModel by activityViewModels()

    /**
     * Created in initView with the openRecord click. Each non-null bean replaces its data, and its
     * data being empty is what lets a null bean show the error page.
     */
    private var chartAdapter: CenterChartAdapter? = null

    /**
     * Holds the ranking numbers from the last non-null bean, which may be null.
     */
    private var centerRouteTopNumberState: RouteTopNumber? = null

    /**
     * Holds the last warning shown in the marquee. showDisasterInfoAction compares content against
     * it to avoid restarting the same marquee.
     */
    private var disasterInfo: DistasterWeatherInfo? = null

    /**
     * Rebuilt by initLocationAction for every API key and destroyed in onDestroy.
     */
    private var locationClient: AMapLocationClient? = null

    private var locationListener: AMapLocationListener? = null

    /**
     * Time in milliseconds of the last accepted start or end tap. At 0, the first tap always
     * passes the 10 s check.
     */
    private var lastActionTime = 0L

    /**
     * Ensures prepareTrendView sets the trend click listener once per view. initView resets it
     * because a new view is inflated.
     */
    private var trendPrepared = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCenterBinding = FragmentCenterBinding.inflate(inflater, container, false)

    override fun getStatusLayout(): StatusLayout = binding.centerStatusLayout

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // Sets a transparent status bar with dark icons each time the view is created.
        immersionBar.statusBarColor(R.color.tran).statusBarDarkFont(true).init()
        // A chart item tap opens the trip the same way a trend tap does.
        chartAdapter = CenterChartAdapter(ArrayList()) { openRecord(it) }
        trendPrepared = false
        // Draws the mode and driving state from the stored preferences before any data arrives.
        binding.topView.updateModeState()
        binding.topView.updateDrivingState()
    }

    override fun initData() {
        // 天气信息：更新顶部天气，并展示第一条灾害预警
        launchAndRepeatWithViewLifecycle {
            // A null weather value clears both parts: showWeather gets null and the marquee is
            // hidden. Only the first disaster entry is ever shown.
            weatherViewModel.allWeatherChannel.flow.collect { weather: AllWeather? ->
                val info = weather?.weatherInfo
                val diasterWeatherInfo = weather?.diasterWeatherInfo
                binding.topView?.showWeather(info)
                if (!diasterWeatherInfo.isNullOrEmpty()) {
                    showDisasterInfoAction(diasterWeatherInfo.first())
                } else {
                    showDisasterInfoAction(null)
                }
            }
        }

        launchAndRepeatWithViewLifecycle {
            // Every message event, whatever its value, asks for a one-shot fix, and only when
            // location permission is held.
            centerViewModel.messageEvents.flow.collect {
                LogUtils.debug("did_driving", "center requestLocation")
                onBackgroundToFront()
            }
        }

        // ApiKey更新后重新获取位置
        launchAndRepeatWithViewLifecycle {
            // The emitted key is ignored; initLocationAction reads the stored
            // DrivingPreferences.apiKey instead.
            userViewModel.apiKeyeData.flow.collect { _: String? ->
                initLocationAction()
            }
        }

        launchAndRepeatWithViewLifecycle { collectCenterEvents(this@CenterFragment) }

        // The loading state ends through centerDataCollector, which calls showContent on data or
        // showError when there is nothing to show.
        showLoading()
        refreshData()
    }

    /**
     * The block is cancelled at onStop and relaunched at onStart, so the flows are collected again
     * after each return. The scope belongs to the view, so collection ends with it.
     */
    private fun launchAndRepeatWithViewLifecycle(block: suspend () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // centerDataCollector calls finishRefresh for every bean, null included.
        binding.rootRefresh.setOnRefreshListener { refreshData() }
        // The first lambda handles the mode switch and the second handles the manual trip start or
        // end.
        binding.topView.setListeners({ onModeClick() }, { onDrivingClick() })

        binding.actionItem1.setOnClickListener { open(InspectionActivity::class.java) }
        binding.actionItem2.setOnClickListener { open(RankingActivity::class.java) }
        binding.actionItem3.setOnClickListener { open(WeatherActivity::class.java) }
        // The two report shortcuts open the same activity and pass id -1; they differ only in type
        // (0 or 1) and title.
        binding.actionItem6.setOnClickListener {
            open(AccidentActivity::class.java) {
                putExtra("type", 0)
                putExtra("title", "事故上报")
                putExtra("id", -1)
            }
        }
        binding.actionItem7.setOnClickListener {
            open(AccidentActivity::class.java) {
                putExtra("type", 1)
                putExtra("title", "未遂事件上报")
                putExtra("id", -1)
            }
        }
        binding.actionItem8.setOnClickListener { open(LicenseActivity::class.java) }
        binding.clMarquee.setOnClickListener { open(WeatherActivity::class.java) }
        binding.permission1.setOnClickListener { open(DrivingPermissionActivity::class.java) }
        binding.permission3.setOnClickListener { open(OptimizeActivity::class.java) }

        // Unlisted strings are ignored. The subscription is tied to the fragment through
        // addTo(this), and onDestroy calls RxNPBusUtils.unregister(this).
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            when (it) {
                "NET_STATUS", "BUY_VIP_SUCCESS" -> refreshData()
                "BACKGROUND_TO_FRONT" -> onBackgroundToFront()
                "1" -> {
                    // Event "1" confirms the switch to work mode; "2" only redraws.
                    DrivingPreferences.drivingMode = 1
                    binding.topView.updateModeState()
                }

                "2" -> binding.topView.updateModeState()
                "START_DRIVING_ACTION", "END_DRIVING_ACTION" -> binding.topView.updateDrivingState()
                "INSERT_JOURNEY_SUCCESS", "ANALYSE_FINISH" -> refreshData()
            }
        }.addTo(this)

        // A changed trip reloads the home data a moment later, once the server has it.
        RxNPBusUtils.rxBus.ofType(Records::class.java).subscribe {
            // Waits 1100 ms. Several records posted within that delay each schedule their own
            // refresh.
            binding.rootRefresh.postDelayed({ refreshData() }, 1100)
        }.addTo(this)
    }

    /** 收集中心页数据：不足10条行程时显示空白提示，否则显示趋势图 */
    internal val centerDataCollector = FlowCollector<CenterBean?> { bean ->
        binding.rootRefresh?.finishRefresh()
        // A null bean while the adapter still holds data leaves the old content on screen.
        if (bean != null) {
            val journeyHomeData = bean.journeyHomeData
            val centerTotalModel = bean.centerTotalModel
            val routeTopNumber = bean.routeTopNumber
            centerRouteTopNumberState = routeTopNumber
            routeTopNumber?.let { binding.actionItem4.bindData(it) }
            binding.topView?.bindTotal(centerTotalModel)
            // A null list counts as 0. With 9 trips the blank hint shows; with 10 the trend view
            // shows.
            if ((journeyHomeData?.size ?: 0) >= 10) {
                prepareTrendView()
                binding.trendView?.visibility = View.VISIBLE
                binding.tvBlank?.visibility = View.GONE
                binding.trendView?.setRecords(journeyHomeData?.toMutableList())
            } else {
                // The blur layer is hidden only in the blank branch.
                binding.llBlur.gone()
                binding.tvBlank?.visibility = View.VISIBLE
                binding.trendView?.visibility = View.GONE
            }
            // A null list is stored as an empty list, so a later null bean will show the error
            // page.
            chartAdapter?.data = journeyHomeData ?: ArrayList()
            showContent()
        } else if (chartAdapter?.data?.isEmpty() == true) {
            // 没有数据可显示时展示错误页，点击重试重新加载
            showError(StatusLayout.OnRetryListener {
                showLoading()
                refreshData()
            })
        }
    }

    /**
     * Only starts a request; the results arrive through centerDataCollector.
     */
    fun refreshData() {
        centerViewModel.requestCenterData()
    }

    private fun prepareTrendView() {
        // Null records from the trend view are ignored by the listener.
        if (trendPrepared) return
        trendPrepared = true
        binding.trendView.setOnItemClickListener { record -> record?.let { openRecord(it) } }
    }

    private fun openRecord(record: Records) {
        // The record is passed through the static RouteDataHolder, and its id goes as an extra.
        // isSupportJourney picks which detail activity opens.
        RouteDataHolder.routeRecords = record
        val target = if (DrivingPreferences.isSupportJourney) {
            DrivingRouteDangerousBehaviorActivity::class.java
        } else {
            RouteDangerousBehaviorActivity::class.java
        }
        open(target) { putExtra("id", record.id) }
    }

    private fun open(target: Class<*>, extras: Intent.() -> Unit = {}) {
        // Returns quietly when the fragment has no activity. extras defaults to adding nothing.
        val host = activity ?: return
        startActivity(Intent(host, target).apply(extras))
    }

    /**
     * 模式切换: refused with a notice while driving or while switching is off; from the off-work
     * mode the dialog offers work mode, otherwise it offers the off-work mode.
     */
    private fun onModeClick() {
        // The driving check comes first, so the notice names driving even when recording is also
        // off.
        if (MainManager.isDriving || !MainManager.isAutomaticRecording()) {
            showModeRefused()
            return
        }
        // Stores the date and time of the tap before the dialog opens. The minute is not padded,
        // so 09:05 is saved as "9:5".
        DrivingPreferences.clickChangeModeTime = com.velviren.stepcounter.utils.DateUtils2.getCurrentDate()
        val time = DateTime.now()
        DrivingPreferences.clickExactChangeModeTime = time.hour(true).toString() + ":" + time.minute()
        // From mode 2, the dialog is shown with mode 1; otherwise it is shown with mode 2. Cancel
        // does nothing in either case.
        if (DrivingPreferences.drivingMode == 2) {
            showModeTips(
                "切换上班模式，所有行程默认自动开始和结束。您可以在行程中更改为乘客模式，乘客模式将不会记录您的行程。您还可以在行程结束后的30天内将某些行程分类为因私行程或乘客行程。",
                1,
                dialogListener({}, SelectNormalAction(this))
            )
        } else {
            showModeTips(
                "下班模式下将不会自动开始和结束行程。 如果您需要自动记录行程，只需把模式更改为上班模式。 本模式下的灾害气象预警等功能依然有效。",
                2,
                confirmDialogListener({}, SelectStopAction(this))
            )
        }
    }

    private fun showModeTips(content: String, mode: Int, listener: DecisionListener) {
        // The dialog needs an AppCompatActivity for supportFragmentManager.
        // commitAllowingStateLoss lets the add go through even after state has been saved, where a
        // plain commit would throw.
        val host = activity as? AppCompatActivity ?: return
        val dialog = ModeTipsDialog.newInstance("温馨提示", content, mode, true, listener)
        if (!dialog.isAdded && !host.isDestroyed) {
            host.supportFragmentManager.beginTransaction().add(dialog, "distractedDialog")
                .commitAllowingStateLoss()
        }
    }

    private fun showModeRefused() {
        val host = activity as? AppCompatActivity ?: return
        // Picks the reason text in the same order as the check in onModeClick.
        val content = if (MainManager.isDriving) {
            "驾驶状态，暂不支持上下班模式切换。"
        } else {
            "自动记录开关已关闭，暂不支持上下班模式切换，可在\"行程检测\"页面中将其打开。"
        }
        MessageDialog.show(host.supportFragmentManager, "温馨提示", content, "知道了")
    }

    /** Starts or ends a trip by hand; taps within 10 s of the last accepted one are refused. */
    private fun onDrivingClick() {
        // Example: after a tap accepted at time t, a tap at t+9 s is refused and a tap at t+10 s
        // passes. Refused taps do not move lastActionTime.
        if (System.currentTimeMillis() - lastActionTime < 10 * 1000) {
            requireContext().toast("请勿重复操作～")
            return
        }
        val manager = MainManager.drivingManager
        // Ending a trip clears the start flags, marks a manual end, records the end time and then
        // calls stopJourney.
        if (MainManager.isDriving) {
            lastActionTime = System.currentTimeMillis()
            MainManager.isTripStarted = false
            DrivingPreferences.isClickStart = false
            DrivingPreferences.isClickServerEnd = true
            MainManager.endDrivingTimes.add(System.currentTimeMillis())
            manager?.stopJourney("8")
        } else {
            // Both start checks run before lastActionTime is set, so a refused start does not
            // block the next tap.
            if (!LocationPermissionHelper.isLocationServiceEnabled(requireContext())) {
                requireContext().toast("请开启相关权限")
                return
            }
            if (manager == null) {
                requireContext().toast("服务未启动，请稍后再试")
                return
            }
            lastActionTime = System.currentTimeMillis()
            // The manager is started, drivingState is set, and only then is driving started.
            manager.start()
            MainManager.drivingState = 3
            manager.startDriving()
        }
        // Redraws after either accepted branch.
        binding.topView.updateDrivingState()
    }

    /** Shows the disaster warning lines in the marquee; the same content is not restarted. */
    private fun showDisasterInfoAction(info: DistasterWeatherInfo?) {
        // A null info with nothing shown matches and returns at once. A warning with equal content
        // but other differing fields is also skipped.
        if (info?.content == disasterInfo?.content) {
            return
        }
        disasterInfo = info
        // "暴雨 预警||||大风" becomes ["暴雨预警", "大风"].
        val contentList = info?.content?.replace(" ", "")?.split("||")?.filterNot { TextUtils.isEmpty(it) }
        // Without location permission the marquee stays hidden even when warnings exist.
        if (!contentList.isNullOrEmpty() && LocationPermissionHelper.hasLocationPermission(requireContext())) {
            binding.clMarquee.visibility = View.VISIBLE
            // Builds a new factory for each new content and starts flipping straight away.
            val factory = SimpleMF<String>(requireContext())
            factory.setData(contentList)
            binding.marqueeView.setMarqueeFactory(factory)
            binding.marqueeView.startFlipping()
        } else {
            binding.clMarquee.visibility = View.GONE
            // Not shown, so the same content is shown when it comes again (e.g. once location is allowed).
            disasterInfo = null
        }
    }

    private fun initLocationAction() {
        // The key is set before the client is built; every new key rebuilds the client.
        AMapLocationClient.setApiKey(DrivingPreferences.apiKey)
        // The old client is destroyed before it is replaced, so only one client is kept.
        locationClient?.onDestroy()
        locationClient = AMapLocationClient(App.instance)
        val option = AMapLocationClientOption()
        // One-shot mode gives a single fix per startLocation, with the address fields onLocation
        // needs. onBackgroundToFront asks again when it is called.
        option.isOnceLocation = true
        option.isNeedAddress = true
        locationClient?.setLocationOption(option)
        locationListener = AMapLocationListener { onLocation(it) }
        locationClient?.setLocationListener(locationListener)
        // Asks for the first fix as soon as the client is ready.
        onBackgroundToFront()
    }

    /** Locates again (once) when the location permission is held. */
    private fun onBackgroundToFront() {
        if (LocationPermissionHelper.hasLocationPermission(requireContext())) {
            locationClient?.startLocation()
        }
    }

    private fun onLocation(location: AMapLocation?) {
        // Stores the last location even when its address is incomplete and no weather is asked
        // for.
        location ?: return
        MainManager.lastLocation = location
        val adCode = location.adCode ?: ""
        // A length above 2 keeps the substring valid, and all three names must be present.
        if (adCode.length > 2 && !TextUtils.isEmpty(location.province) &&
            !TextUtils.isEmpty(location.city) && !TextUtils.isEmpty(location.district)
        ) {
            // "110105" is asked for as the city code "110100", and "北京市" as "北京".
            val cityCode = adCode.substring(0, adCode.length - 2) + "00"
            DrivingPreferences.currentDistrict = AddressBean(location.province, location.city, location.district, cityCode)
            // Only the city name has "市" removed; the district is passed unchanged.
            weatherViewModel.requestAllWeather(location.city.replace("市", ""), location.district, cityCode)
        }
    }

    /**
     * Redraws the top view on every resume, since a trip or the mode may have changed on another
     * screen.
     */
    override fun onResume() {
        super.onResume()
        binding.topView.updateDrivingState()
        binding.topView.updateModeState()
        binding.topView.updatePointCheck()
        // The permission row shows while location is not allowed.
        binding.permission1.visibility =
            if (LocationPermissionHelper.hasLocationPermission(requireContext())) View.GONE else View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // The marquee flips only between onStart and onStop.
        binding.marqueeView.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        binding.marqueeView.stopFlipping()
    }

    /**
     * Stops and destroys the location client and drops the bus subscriptions before the base class
     * tears down.
     */
    override fun onDestroy() {
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * Adapts two lambdas to DecisionListener for the work-mode dialog.
     */
    private fun dialogListener(onCancel: () -> Unit, onConfirm: () -> Unit): DecisionListener =
        object : DecisionListener {
            override fun onCancel() {
                onCancel.invoke()
            }

            override fun onConfirm() {
                onConfirm.invoke()
            }
        }

    /**
     * Has the same shape as dialogListener and is used for the off-work mode dialog.
     */
    private fun confirmDialogListener(onCancel: () -> Unit, onConfirm: () -> Unit): DecisionListener =
        object : DecisionListener {
            override fun onCancel() {
                onCancel.invoke()
            }

            override fun onConfirm() {
                onConfirm.invoke()
            }
        }
}
