/*
 * Drives the company-side personal center screen: a score header, a chart and trend of trips,
 * seven dangerous-behaviour analysis pages under a tab strip, a start/end trip button, a
 * driving-mode toggle and a weather-warning marquee. All of these views live in one header
 * binding, mainBinding, which initView inflates and hands to the RecyclerView adapter.
 * initListeners dereferences it with !!, so it depends on initView having run first. Data arrives
 * through coroutine collectors launched in initData and initRxEvent, which call back into the
 * internal update methods. String events on RxNPBusUtils trigger refreshes. For location, a
 * one-shot AMap client is built once a key is available, and each fix is stored in MainManager
 * before weather is requested.
 */
package com.velviren.driving.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import cn.hutool.core.date.DateTime
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.github.mikephil.charting.data.Entry
import com.gongwen.marqueen.SimpleMF
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.gyf.cactus.core.bean.AddressBean
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.AnalyseCenter
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.gyf.cactus.core.net.driving.bean.CenterTotalModel
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.formatDoubleFixed
import com.velviren.core.ext.toast
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.MessageDialog
import com.velviren.driving.comm.dialog.ModeTipsDialog
import com.velviren.driving.databinding.FragmentCompanyCenterBinding
import com.velviren.driving.databinding.ItemCompanyCenterMainBinding
import com.velviren.driving.mvvm.viewmodel.CenterViewModel
import com.velviren.driving.mvvm.viewmodel.MessageViewModel
import com.velviren.driving.mvvm.viewmodel.WeatherViewModel
import com.velviren.driving.ui.activity.common.RankMedalActivity
import com.velviren.driving.ui.activity.common.WeatherActivity
import com.velviren.driving.ui.activity.route.DrivingRouteDangerousBehaviorActivity
import com.velviren.driving.ui.activity.route.RouteDangerousBehaviorActivity
import com.velviren.driving.ui.activity.route.RouteDataHolder
import com.velviren.driving.ui.adapter.common.CenterChartAdapter
import com.velviren.driving.ui.adapter.common.CompanyCenterAdapter
import com.velviren.driving.ui.adapter.common.NPViewPageAdapter
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.LogUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import app.driving.prefs.DrivingPreferences
import app.listener.StatusTitleHost
import kotlinx.coroutines.launch
import analytics.TagLogger
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import permission.LocationPermissionHelper
import java.util.concurrent.TimeUnit

/**
 * 企业端个人中心 - 个人中心类型的Fragment
 */
class CompanyCenterFragment : BaseFragment<FragmentCompanyCenterBinding>(), OnChartValueSelectedListener,
    StatusTitleHost {
    /**
     * Kept so onDestroy can unregister the same listener instance that initLocation registered.
     */
    private var locationCallback: AmapLocationCallback? = null
    /**
     * Null until initLocation runs, so startLocationIfPermitted does nothing before a key has
     * arrived.
     */
    private var locationClient: AMapLocationClient? = null
    private var adapter: CompanyCenterAdapter? = null
    /**
     * Header row holding the score, mode, marquee, pager and indicator views. Every null-safe call
     * on it is a no-op before initView assigns it.
     */
    private var mainBinding: ItemCompanyCenterMainBinding? = null
    private var routeTopNumber: RouteTopNumber? = null
    private var chartAdapter: CenterChartAdapter? = null
    /**
     * Created lazily by the first updateAnalysisPages call. Whether it is null decides if the
     * pager still has to be set up and bound to the indicator.
     */
    private var pagerAdapter: NPViewPageAdapter? = null
    /**
     * Chart entries index into this list with a 1-based x value (see onValueSelected). The same
     * list is given to CenterChartAdapter.
     */
    private var records: List<Records> = ArrayList()
    private var dayLabels: ArrayList<String> = arrayListOf()
    /**
     * Shared by startDriving and tryStartDriving, so one 10-second guard covers both starting and
     * ending a trip.
     */
    private var lastClickTime = 0L
    /**
     * Last disaster warning shown. While it is null, marquee taps do not open WeatherActivity.
     * updateModeView also reuses it to rebuild the marquee.
     */
    private var weatherInfo: DistasterWeatherInfo? = null
    private val centerViewModel: CenterViewModel by viewModels()
    private val weatherViewModel: WeatherViewModel by viewModels()
    private val messageViewModel: MessageViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCompanyCenterBinding {
        return FragmentCompanyCenterBinding.inflate(inflater, container, false)
    }

    /**
     * Showing or hiding the fragment with a transaction does not run onStart or onStop, so marquee
     * flipping is paused and resumed here as well. It only flips when the marquee is visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            if (mainBinding?.marqueeView?.visibility == View.VISIBLE) {
                mainBinding?.marqueeView?.stopFlipping()
            }
        } else {
            if (mainBinding?.marqueeView?.visibility == View.VISIBLE) {
                mainBinding?.marqueeView?.startFlipping()
            }
            // Re-applies the same transparent, dark-font status bar that initView sets, because
            // showing the fragment again does not run initView.
            immersionBar.statusBarColor(R.color.tran).titleBarView(binding.flStatus).statusBarDarkFont(true).recoverBar()
        }
    }

    override fun onStart() {
        super.onStart()
        // Unlike onHiddenChanged, this starts flipping without checking the marquee's visibility.
        mainBinding?.marqueeView?.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        mainBinding?.marqueeView?.stopFlipping()
    }

    override fun onBindingCreated(view: View) {}

    private val analyseCenters: MutableList<AnalyseCenter> = ArrayList()

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun initData() {
        //先请求key
        userViewModel.getApiKey()
        // This timer drives the location collection launched at the end of this method.
        centerViewModel.startTimer()
        // Tapping a chart row stores the whole record in RouteDataHolder and passes only its id as
        // the "id" extra. isSupportJourney chooses which detail activity opens. The trend view
        // listener and onValueSelected use the same routing.
        chartAdapter = CenterChartAdapter(records) { record ->
            RouteDataHolder.routeRecords = record
            if (DrivingPreferences.isSupportJourney) {
                activity?.let {
                    startActivity(
                        Intent(it, DrivingRouteDangerousBehaviorActivity::class.java).putExtra("id", record.id)
                    )
                }
            } else {
                activity?.let {
                    startActivity(Intent(it, RouteDangerousBehaviorActivity::class.java).putExtra("id", record.id))
                }
            }
        }
        // First data request; results come back through the collectors that initRxEvent starts.
        refreshCenterData()

        for (x in 1..10) {
            // Produces the labels "1" through "10".
            dayLabels.add("$x")
        }

        // Uses viewLifecycleOwner, so it must run after the view exists; getViewLifecycleOwner
        // throws before that.
        initRxEvent()

        //订阅数据变化
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the view drops below STARTED and relaunches
            // it on return, so no UI updates are applied while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                InitDataFlowBlock(this@CompanyCenterFragment).invoke(this)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // WeatherCollector passes the first warning of each answer to showDisasterWeather.
                weatherViewModel.allWeatherChannel.flow.collect(WeatherCollector(this@CompanyCenterFragment))
            }
        }

        // 定位请求: each tick of the timer started above locates again, as on the personal home
        viewLifecycleOwner.lifecycleScope.launch {
            repeatLocationRequestCollection(Lifecycle.State.STARTED, this@CompanyCenterFragment)
        }
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun initListeners() {
        // Pull-to-refresh only re-requests the center data; the results arrive through the same
        // collectors as every other refresh.
        binding?.rootRefresh?.setOnRefreshListener {
            refreshCenterData()
        }

        //刷新相关
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe { str: String? ->
                when (str) {
                    "WEATHER_PAGE_INFO" -> requestWeather()

                    "NET_STATUS" -> {
                        // The network-status event re-requests center data, just like the refresh
                        // gesture.
                        refreshCenterData()
                    }

                    "BACKGROUND_TO_FRONT" -> {
                        //重新寻找位置
                        startLocationIfPermitted()
                    }

                    "1" -> {
                        // Event "1" saves mode 1 and clears MainManager.isModeSwitching before
                        // redrawing. Event "2" below only redraws, using whatever mode the
                        // preferences already hold.
                        DrivingPreferences.drivingMode = 1
                        MainManager.isModeSwitching = false
                        updateModeView()
                    }

                    "2" -> {
                        updateModeView()
                    }

                    "START_DRIVING_ACTION" -> {
                        // Start and end events both just redraw the button from
                        // MainManager.isDriving.
                        updateStartButton()
                    }

                    "END_DRIVING_ACTION" -> {
                        updateStartButton()
                    }

                    "BUY_VIP_SUCCESS" -> {
                        refreshCenterData()
                    }

                    "INSERT_JOURNEY_SUCCESS",
                    "ANALYSE_FINISH" -> {
                        // After a journey is inserted or an analysis finishes, both the center
                        // data and the message count are refreshed.
                        refreshCenterData()
                        messageViewModel.requestMessageNum()
                    }
                }
            }
            .addTo(this)

        // Every Records event schedules a refresh 1100 ms later on rootRefresh. If the binding or
        // rootRefresh is null, nothing is scheduled. These subscriptions are tied to this fragment
        // by addTo(this), and onDestroy calls RxNPBusUtils.unregister(this).
        RxNPBusUtils.rxBus.ofType(Records::class.java)
            .subscribe { _: Records? ->
                binding?.rootRefresh?.postDelayed({
                    refreshCenterData()
                }, 1100)
            }
            .addTo(this)

        // Null records from the trend view are ignored. Otherwise it routes the same way as the
        // chart adapter.
        mainBinding?.trendView?.setOnItemClickListener { records ->
            records?.let {
                RouteDataHolder.routeRecords = records
                if (DrivingPreferences.isSupportJourney) {
                    activity?.let {
                        startActivity(
                            Intent(it, DrivingRouteDangerousBehaviorActivity::class.java).putExtra("id", records.id)
                        )
                    }
                } else {
                    activity?.let {
                        startActivity(Intent(it, RouteDangerousBehaviorActivity::class.java).putExtra("id", records.id))
                    }
                }
            }
        }

        //勋章
        mainBinding!!.viewRank.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                // throttleFirst(1, SECONDS) keeps the first tap and drops any others within that
                // second. The other clickable views below use the same throttle.
                activity?.let {
                    startActivity(Intent(it, RankMedalActivity::class.java))
                }
        }

        //模式切换
        mainBinding!!.clMode.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Switching is refused while driving or when automatic recording is off; a message
            // dialog appears instead.
            if (MainManager.isDriving || !MainManager.isAutomaticRecording()) {
                showMessageDialog()
                return@subscribe
            }
            DrivingPreferences.clickChangeModeTime = (DateUtils2.getCurrentDate())
            val ryhtme = DateTime.now()
            // hour(true) reads the 24-hour clock, and the minute is not zero-padded, so 21:05 is
            // stored as "21:5".
            DrivingPreferences.clickExactChangeModeTime = (ryhtme.hour(true).toString() + ":" + ryhtme.minute())
            // In mode 2, the dialog's confirm action calls modeSwitchConfirm, which sets mode 1.
            // In any other mode, the start dialog's confirm action calls startDialogConfirm, which
            // ends up in startDriving.
            if (DrivingPreferences.drivingMode == 2) {
                showDrivingModeDialog({ modeSwitchConfirm() }, {})
            } else {
                showStartDialog({ startDialogConfirm() }, {})
            }
        }
        //开始行程
        mainBinding!!.tvStart.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // While driving, a tap runs startDriving, which stops the journey. Otherwise
            // tryStartDriving runs its checks and starts one.
            if (MainManager.isDriving) {
                startDriving()
            } else {
                tryStartDriving()
            }
        }

        mainBinding!!.clMarquee.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Without a stored warning, a tap on the marquee container does nothing.
            if (weatherInfo == null) return@subscribe

            activity?.let {
                startActivity(Intent(it, WeatherActivity::class.java))
            }
        }

        mainBinding?.marqueeView?.setOnItemClickListener { _, _, _ ->
            if (weatherInfo == null) return@setOnItemClickListener

            activity?.let {
                startActivity(Intent(it, WeatherActivity::class.java))
            }
        }

        // The weather text opens WeatherActivity whether or not a warning is stored.
        mainBinding!!.tvWeather.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            activity?.let {
                startActivity(Intent(it, WeatherActivity::class.java))
            }
        }

    }


    /**
     * Saves mode 1 and redraws the mode views, which also rebuilds the marquee without the mode-2
     * notice.
     */
    private fun modeSwitchConfirm() {
        DrivingPreferences.drivingMode = 1
        updateModeView()
    }

    private fun startDialogConfirm() {
        // startDriving runs only when the host activity is an AppCompatActivity.
        if (activity != null && (activity as? AppCompatActivity) != null) {
            (activity as AppCompatActivity).supportFragmentManager.let {
                startDriving()
            }
        }
    }

    /**
     * Sets up the status bar, the refresh layout and the list. It then inflates the single header
     * into mainBinding, gives it to CompanyCenterAdapter and builds the tab strip.
     */
    override fun initView(view: View, savedInstanceState: Bundle?): Unit = binding.run {
        immersionBar.statusBarColor(R.color.tran).titleBarView(flStatus).statusBarDarkFont(true).recoverBar()

        rootRefresh?.let {
            // Load-more is off, so the layout acts only as a pull-down refresh.
            it.setEnableLoadMore(false)
            it.setEnableOverScrollBounce(true)
            it.setReboundDuration(150)
            it.setDragRate(0.4f)
            it.setHeaderTriggerRate(1.0f)
            it.setEnableRefresh(true)
        }

        rvCompanyCenter.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Removing the item animator avoids change animations on the header when it is
            // rebound.
            itemAnimator = null
            setHasFixedSize(true)
        }

        // The header is inflated against rvCompanyCenter with attach set to false, so it receives
        // RecyclerView layout params while the adapter adds it itself.
        mainBinding = ItemCompanyCenterMainBinding.inflate(layoutInflater, rvCompanyCenter, false)
        adapter = CompanyCenterAdapter(mainBinding!!)
        rvCompanyCenter.adapter = adapter

        // Must follow the inflation above, because it assigns the navigator to
        // mainBinding.magicIndicator.
        initMagicIndicator()
    }


    /**
     * Despite its name, this ends the current journey. A tap within 10,000 ms of the last accepted
     * tap only shows a toast: with lastClickTime at t, a tap at t+9500 ms is rejected, and one at
     * t+10001 ms proceeds. The trip flags are reset, the end time is appended, the sound player is
     * released, stopJourney("8") is called, and the button is redrawn.
     */
    private fun startDriving() {
        if (System.currentTimeMillis() - lastClickTime <= 10 * 1000) {
            requireContext().toast(resources.getString(R.string.home_32))
            return
        }
        lastClickTime = System.currentTimeMillis()
        MainManager.isTripStarted = false
        DrivingPreferences.isClickStart = false
        DrivingPreferences.isClickServerEnd = true
        // Each accepted end appends the current time to MainManager.endDrivingTimes.
        MainManager.endDrivingTimes.add(System.currentTimeMillis())
        val drivingManager = MainManager.drivingManager
        drivingManager?.soundPlayer?.releaseMediaPlayer()
        // Both branches call stopJourney("8"). Only the second one, reached when driving or in a
        // car, also clears MainManager.isDriving before updateStartButton reads it.
        if (!MainManager.isDriving && !MainManager.isInCar) {
            drivingManager?.stopJourney("8")
        } else {
            drivingManager?.stopJourney("8")
            MainManager.isDriving = false
        }
        updateStartButton()
    }

    /**
     * Shows the mode dialog with type 1 only when the context is an AppCompatActivity.
     * ConfirmDialogListener takes the cancel callback first and the confirm callback second.
     */
    private fun showDrivingModeDialog(confirmListener: () -> Unit, cancelListener: () -> Unit) {
        if (context is AppCompatActivity) {
            val distractedDialog =
                ModeTipsDialog.newInstance(
                    resources.getString(R.string.dialog_1),
                    resources.getString(R.string.dialog_12),
                    1,
                    true,
                    ConfirmDialogListener(cancelListener, confirmListener)
                )
            val hostActivity = activity
            // commitAllowingStateLoss does not throw if the activity has already saved its state;
            // the dialog can then be lost on restore. Both dialogs here use the tag
            // "distractedDialog".
            if (hostActivity != null && !distractedDialog.isAdded && !hostActivity.isDestroyed) {
                hostActivity.supportFragmentManager.beginTransaction()
                    .add(distractedDialog, "distractedDialog")
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Same as showDrivingModeDialog but with type 2. The text is dialog_13 while driving and
     * dialog_14 otherwise.
     */
    private fun showStartDialog(confirmListener: () -> Unit, cancelListener: () -> Unit) {
        if (context is AppCompatActivity) {
            val contentText = if (MainManager.isDriving) {
                resources.getString(R.string.dialog_13)
            } else {
                resources.getString(R.string.dialog_14)
            }

            val distractedDialog =
                ModeTipsDialog.newInstance(
                    resources.getString(R.string.dialog_1),
                    contentText,
                    2,
                    true,
                    ConfirmDialogListener(cancelListener, confirmListener)
                )
            val hostActivity = activity
            if (hostActivity != null && !distractedDialog.isAdded && !hostActivity.isDestroyed) {
                hostActivity.supportFragmentManager.beginTransaction()
                    .add(distractedDialog, "distractedDialog")
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Explains why the mode cannot be switched: dialog_15 while driving, dialog_16 otherwise.
     */
    private fun showMessageDialog() {
        if (context is AppCompatActivity) {
            val contentText = if (MainManager.isDriving) {
                resources.getString(R.string.dialog_15)
            } else {
                resources.getString(R.string.dialog_16)
            }
            MessageDialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                resources.getString(R.string.dialog_1),
                contentText,
                resources.getString(R.string.common_7)
            )
        }
    }

    /**
     * 仅在有定位权限时开始定位
     */
    internal fun startLocationIfPermitted() {
        if (LocationPermissionHelper.hasLocationPermission(requireContext())) {
            // Does nothing if initLocation has not yet created the client.
            locationClient?.startLocation()
        }
    }


    /**
     * 初始化危险行为指示器
     */
    private fun initMagicIndicator() {
        // The list order, not the type value, decides each tab's position and icon. Pages are
        // added in the order updateAnalysisPages receives them, so page i appears under title i.
        analyseCenters.add(AnalyseCenter().apply {
            text = "急刹车"
            type = 1
        })
        analyseCenters.add(AnalyseCenter().apply {
            text = "急加速"
            type = 2
        })
        analyseCenters.add(AnalyseCenter().apply {
            text = "急转弯"
            type = 3
        })
        analyseCenters.add(AnalyseCenter().apply {
            text = "超速"
            type = 5
        })
        analyseCenters.add(AnalyseCenter().apply {
            text = "手机分神"
            type = 4
        })
        analyseCenters.add(AnalyseCenter().apply {
            text = "疲劳驾驶"
            type = 10
        })
        analyseCenters.add(AnalyseCenter().apply {
            text = "紧急制动"
            type = 6
        })

        val mNewsNavigator = CommonNavigator(requireContext())

        mNewsNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return analyseCenters.size
            }

            // MODE_EXACTLY draws a line of fixed width (32 dp) rather than matching the title
            // width. It is 2 dp high with a 2 dp corner radius.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = DensityUtil.dip2px(context, 2f).toFloat()
                indicator.lineWidth = DensityUtil.dip2px(context, 32f).toFloat()
                indicator.roundRadius = DensityUtil.dip2px(context, 2f).toFloat()
                indicator.setColors(
                    indicator.resources.getColor(R.color.color_0D5F64)
                )
                return indicator
            }

            // Title text comes from analyseCenters[index]. The icon is picked by index 0 to 6; any
            // other index keeps the layout's default image. The !! throws if the layout has no
            // tv_dangerous_title.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(R.layout.layout_center_pager_title)

                val iv_icon = commonPagerTitleView.findViewById<ImageView>(R.id.iv_dangerous_title)
                val tv_title = commonPagerTitleView.findViewById<TextView>(R.id.tv_dangerous_title)!!
                tv_title.text = analyseCenters[index].text

                when (index) {
                    0 -> {
                        iv_icon?.setImageResource(R.mipmap.ic_dangerous_1_selected)
                    }

                    1 -> {
                        iv_icon?.setImageResource(R.mipmap.ic_dangerous_2_selected)
                    }

                    2 -> {
                        iv_icon?.setImageResource(R.mipmap.ic_dangerous_3_selected)
                    }

                    3 -> {
                        iv_icon?.setImageResource(R.mipmap.ic_dangerous_4_selected)
                    }

                    4 -> {
                        iv_icon?.setImageResource(R.mipmap.ic_dangerous_5_selected)
                    }

                    5 -> {
                        iv_icon?.setImageResource(R.mipmap.ic_dangerous_6_selected)
                    }

                    6 -> {
                        iv_icon?.setImageResource(R.mipmap.ic_dangerous_em_selected)
                    }
                }

                // The listener receives the title view so it can react when this tab is selected
                // or deselected.
                commonPagerTitleView.onPagerTitleChangeListener = TitleColorListener(tv_title)

                commonPagerTitleView.setOnClickListener {
                    // Tapping a title selects the pager page with the same index.
                    mainBinding?.viewPager?.setCurrentItem(index)
                }
                return commonPagerTitleView
            }
        }

        mainBinding?.magicIndicator?.navigator = mNewsNavigator
    }

    /**
     * Sets the key from DrivingPreferences before building a new client. isOnceLocation makes each
     * startLocation call return a single fix, so repeated locating needs repeated startLocation
     * calls. isNeedAddress fills in the province, city, district and adCode that the callback
     * requires.
     */
    private fun initLocation() {
        AMapLocationClient.setApiKey(DrivingPreferences.apiKey)
        locationClient = AMapLocationClient(App.instance)
        val option = AMapLocationClientOption()
        option.isOnceLocation = true
        option.isNeedAddress = true
        locationClient?.setLocationOption(option)
        locationCallback = AmapLocationCallback()
        locationClient?.setLocationListener(locationCallback)
        //有权限时开始定位
        startLocationIfPermitted()
    }

    /**
     * The base fragment uses this layout for its status views.
     */
    override fun getStatusLayout(): StatusLayout {
        return binding.centerStatusLayout
    }

    /**
     * These accessors expose private state to the collector helpers that run in the lifecycle
     * coroutines.
     */
    internal fun bindingOf() = binding

    internal fun mainBindingOf() = mainBinding

    internal fun adapterOf() = adapter

    internal fun getChartAdapter() = chartAdapter

    internal fun weatherViewModelOf() = weatherViewModel

    /** A new map key arrived (MessageCollector): locate again with it. */
    internal fun onMessage() = initLocation()

    /** The first disaster warning of a weather answer (WeatherCollector); null clears it. */
    internal fun showDisasterWeather(info: DistasterWeatherInfo?) = updateWeatherMarquee(info)

    companion object {
        // Companion accessors that give the helper collectors access to the private view models.
        internal fun centerViewModelOf(fragment: CompanyCenterFragment) = fragment.centerViewModel

        internal fun userViewModelOf(fragment: CompanyCenterFragment) = fragment.userViewModel
    }

    /**
     * Chart x values start at 1, so x = 1 opens records[0]. A null entry gives x = 0, so
     * records[-1] throws. That exception, like any other here, is caught and nothing opens.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        try {
            val x = e?.x?.toInt() ?: 0
            val record = records[x - 1]
            TagLogger.logTagMapDebug(
                "onValueSelected",
                mapOf(
                    "x" to x.toString(),
                    "records" to record.toString()
                )
            )

            RouteDataHolder.routeRecords = record
            if (DrivingPreferences.isSupportJourney) {
                activity?.let {
                    startActivity(
                        Intent(it, DrivingRouteDangerousBehaviorActivity::class.java).apply {
                            putExtra("id", record.id)
                        }
                    )
                }
            } else {
                activity?.let {
                    startActivity(
                        Intent(it, RouteDangerousBehaviorActivity::class.java).apply {
                            putExtra("id", record.id)
                        }
                    )
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Clearing a chart selection needs no action.
     */
    override fun onNothingSelected() {

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 更新开始/结束驾驶按钮状态
     */
    private fun updateStartButton() {
        // Reads MainManager.isDriving, so callers must change that flag before calling. While
        // driving it shows the end style and home_18; otherwise it shows the main style and
        // home_19.
        val tvStart = mainBinding?.tvStart
        if (MainManager.isDriving) {
            //是否开始行程
            tvStart?.setBackgroundResource(R.drawable.shape_end_8r_btn)
            tvStart?.setText(resources.getString(R.string.home_18))
        } else {
            tvStart?.setBackgroundResource(R.drawable.shape_main_8r_btn)
            tvStart?.setText(resources.getString(R.string.home_19))
        }
    }

    /**
     * 准备开始行程
     */
    private fun tryStartDriving() {
        // Checks run in order and each one stops at its own toast: the 10-second guard, location
        // service off, already driving, isDogCar while in a car, and no driving manager.
        // lastClickTime is set only after every check passes, so a rejected tap does not restart
        // the 10-second window.
        if (System.currentTimeMillis() - lastClickTime <= 10 * 1000) {
            requireContext().toast(resources.getString(R.string.home_33))
            return
        }

        if (!LocationPermissionHelper.isLocationServiceEnabled(requireContext())) {
            requireContext().toast(resources.getString(R.string.home_4))
            return
        }
        if (MainManager.isDriving) {
            requireContext().toast(resources.getString(R.string.home_5))
            return
        }
        if (DrivingPreferences.isDogCar && MainManager.isInCar) {
            requireContext().toast(resources.getString(R.string.home_5))
            return
        }

        val drivingManager = MainManager.drivingManager
        if (null == drivingManager) {
            requireContext().toast(resources.getString(R.string.home_34))
            return
        }

        lastClickTime = System.currentTimeMillis()
        // start (detection running), the status change and startDriving run in this order. The button refresh
        // comes last so it reads the new MainManager.isDriving state.
        drivingManager.start()
        MainManager.drivingState = 3
        drivingManager.startDriving()
        updateStartButton()
    }

    /**
     * 更新模式
     */
    internal fun updateModeView() {
        // Mode 1 gets the default icon, colours and home_16. Any other value gets the selected
        // look and home_17. The marquee is rebuilt afterwards, so the mode-2 notice is added or
        // removed to match.
        if (DrivingPreferences.drivingMode == 1) {
            mainBinding?.ivMode?.setImageResource(R.mipmap.ic_mode_default)
            mainBinding?.tvMode?.setTextColor(Color.parseColor("#0A6064"))
            mainBinding?.clMode?.setBackgroundResource(R.drawable.shape_center_mode_default)
            mainBinding?.tvMode?.setText(resources.getString(R.string.home_16))
        } else {
            mainBinding?.ivMode?.setImageResource(R.mipmap.ic_mode_selected)
            mainBinding?.tvMode?.setTextColor(Color.parseColor("#FFFFFF"))
            mainBinding?.clMode?.setBackgroundResource(R.drawable.shape_center_mode_selected)
            mainBinding?.tvMode?.setText(resources.getString(R.string.home_17))
        }
        updateWeatherMarquee(weatherInfo)
    }

    /**
     * 请求天气数据
     */
    private fun requestWeather() {
        // Needs an adCode of at least two characters, whose last two characters are replaced with
        // "00": "440305" becomes "440300", and a two-character code becomes just "00". Every "市"
        // in the city name is removed, so "深圳市" is sent as "深圳". A missing code is only logged.
        val location: AMapLocation? = MainManager.lastLocation
        val city = location?.city ?: ""
        val adCode = location?.adCode ?: ""
        if (!TextUtils.isEmpty(adCode) && adCode.length >= 2) {
            val code = adCode.substring(0, adCode.length - 2) + "00"
            val district = location?.district ?: ""
            weatherViewModel.requestAllWeather(city.replace("市", ""), district, code)
        } else {
            TagLogger.logTagMapDebug(
                "weather",
                mapOf(
                    "adCode" to adCode,
                    "adCodeLength" to adCode.length.toString()
                )
            )
        }
    }

    /**
     * 更新分析页
     */
    internal fun updateAnalysisPages(records: List<AnalyseNewBean>?) {
        // The first call creates the adapter, attaches it and binds the indicator to the pager
        // once. Later calls only replace the fragment list with new CenterAnalyseFragment
        // instances. Null records produce an empty list.
        val fragments: MutableList<Fragment> = ArrayList()
        if (null == pagerAdapter) {
            pagerAdapter = NPViewPageAdapter(childFragmentManager, 1)

            mainBinding?.viewPager?.adapter = pagerAdapter
            // With seven tabs, an offscreen limit of 7 keeps every page alive while swiping.
            mainBinding?.viewPager?.offscreenPageLimit = 7

            records?.forEach {
                val fragment = CenterAnalyseFragment.createInstance()
                fragment.setAnalyseBean(it)
                fragments.add(fragment)
            }

            pagerAdapter?.setFragments(fragments)

            mainBinding?.let { mainBinding ->
                ViewPagerHelper.bind(
                    mainBinding.magicIndicator,
                    mainBinding.viewPager
                )
            }

        } else {
            records?.forEach {
                val fragment = CenterAnalyseFragment.createInstance()
                fragment.setAnalyseBean(it)
                fragments.add(fragment)
            }

            pagerAdapter?.setFragments(fragments)
        }
    }

    /**
     * A null model is ignored. When isOk, the score shows at 36 dp through route_20 with one
     * decimal place; otherwise home_11 shows at 32 dp. The two company scores are set in both
     * cases.
     */
    internal fun updateCenterScore(value: CenterTotalModel?) {
        value?.let { item ->
            if (item.isOk) {
                mainBinding?.tvScore?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36f)
                mainBinding?.tvScore?.text =
                    String.format(
                        resources.getString(R.string.route_20),
                        formatDoubleFixed(item.score, 1)
                    )
            } else {
                mainBinding?.tvScore?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32f)
                mainBinding?.tvScore?.text = resources.getString(R.string.home_11)
            }
            mainBinding?.tv10CompanyScore?.text = formatDoubleFixed(item.companyTopScore, 1)
            mainBinding?.tvCompanyScore?.text = formatDoubleFixed(item.companyScore, 1)
        }
    }

    /**
     * 请求个人中心数据
     */
    fun refreshCenterData() {
        // The single request path for center data; results come back through the collectors, not
        // through a return value.
        centerViewModel.requestCompanyCenterData()
    }

    /**
     * Cuts the string into pieces of length step, with a shorter last piece. For 65 characters and
     * step 30, i takes the values 0, 30 and 60, giving [0,30), [30,60) and [60,65). An empty
     * string gives an empty list. A step of zero or less makes the range throw.
     */
    private fun String.splitIntoChunks(step: Int): List<String> {
        val result = java.util.ArrayList<String>()
        for (i in 0..this.lastIndex step step) {
            //当前位置加步长大于字符串长度则用字符串长度作为末尾分割下标
            val endIndex = if ((i + step) > this.length) {
                this.length
            } else {
                i + step
            }
            result.add(this.substring(i, endIndex))
        }
        return result
    }

    /**
     * Stores the warning, removes every "||", and splits the text into lines of 30 characters. In
     * mode 2 it appends the off-work notice twice. With no warning in mode 1, the list is empty
     * and the marquee is hidden; in mode 2 the two notices still show.
     */
    private fun updateWeatherMarquee(warnWeatherInfo: DistasterWeatherInfo?) {
        weatherInfo = warnWeatherInfo
        val tipContent = (warnWeatherInfo?.content ?: "").replace("||", "")
        val chunkList = tipContent.splitIntoChunks(30).toMutableList()
        if (DrivingPreferences.drivingMode == 2) {
            chunkList.add("当前处在下班模式，您的行程不会被自动记录")
            chunkList.add("当前处在下班模式，您的行程不会被自动记录")
        }
        TagLogger.logTagMapDebug(
            "disaster",
            mapOf(
                "content" to tipContent.toString()
            )
        )
        // The marquee is also hidden whenever location permission is missing, even if there is
        // warning text. Otherwise each call installs a new SimpleMF factory and restarts flipping.
        val isLocationInValid = LocationPermissionHelper.hasLocationPermission(requireContext()) == false || chunkList.isEmpty()
        if (isLocationInValid) {
            mainBinding?.clMarquee?.visibility = View.GONE
        } else {
            mainBinding?.clMarquee?.visibility = View.VISIBLE
            val factory = SimpleMF<String>(requireContext())
            factory.setData(chunkList)
            mainBinding?.marqueeView?.setMarqueeFactory(factory)
            mainBinding?.marqueeView?.startFlipping()
        }
    }


    /**
     * Stops and destroys the location client, unregisters the callback and releases the bus
     * subscriptions before the base class is destroyed. The client reference is cleared only when
     * a callback was registered.
     */
    override fun onDestroy() {
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationCallback?.let {
            locationClient?.unRegisterLocationListener(it)
            locationClient = null
        }
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    private fun initRxEvent() {
        //订阅数据变化: score, ranking, trend, analysis pages and articles (CenterDataCollector)
        viewLifecycleOwner.lifecycleScope.launch {
            // Bound to the view lifecycle scope, so it is cancelled with the view and restarted
            // whenever initData runs again.
            RxEventLifecycleBlock(this@CompanyCenterFragment, Lifecycle.State.STARTED, this@CompanyCenterFragment)
                .invoke(this)
        }
    }

    internal fun setRouteTopNumber(value: RouteTopNumber?) {
        // A null value is ignored and leaves the previous value in place.
        value?.let {
            routeTopNumber = value
        }
    }


    /**
     * Receives the one-shot fixes. The location is stored in MainManager even when the address is
     * incomplete. Only an adCode longer than two characters plus a non-empty province, city and
     * district lead to saving the district (for example "440305" saved with code "440300"),
     * requesting weather and reporting the adCode.
     */
    inner class AmapLocationCallback : AMapLocationListener {
        override fun onLocationChanged(aMapLocation: AMapLocation?) {
            aMapLocation ?: return
            MainManager.lastLocation = aMapLocation
            val district = aMapLocation.district
            val province = aMapLocation.province
            val city = aMapLocation.city
            val adCode = aMapLocation.adCode ?: ""

            if (adCode.length > 2 && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(district) && !TextUtils.isEmpty(
                    city
                )
            ) {
                val addressBean = AddressBean(
                    province, city, district,
                    adCode.substring(0, adCode.length - 2) + "00"
                )
                LogUtils.debug("did_driving", "once location,$addressBean,${aMapLocation.address}")
                DrivingPreferences.currentDistrict = addressBean
                // requestWeather reads the location back from MainManager, so it must run after
                // MainManager.lastLocation is set above.
                requestWeather()
                MainManager.drivingManager?.reportAdCode()
            }
        }
    }
}
