/*
 * Drives the home record screen: it loads summary data, weather and disaster warnings, handles
 * trip start and end and work-mode switching, and routes taps to other screens. initData creates
 * three fragment-scoped ViewModels and wires every listener; the view-model fields are lateinit
 * and set only there, so any method that uses them before initData runs throws. Center data flows
 * from refreshCenterData through CenterViewModel to the centerData observer and then
 * onCenterDataLoaded. Weather is requested 5 s after each onResume and arrives through
 * allWeatherLiveData into showDisasterInfo. Bus events keyed by strings or Records objects trigger
 * reloads and top-view refreshes, and lastActionTime is the state shared between startTrip and the
 * trip-button guard.
 */
package com.velviren.driving.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.hutool.core.date.DateTime
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.gyf.cactus.core.manager.l_2
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.toast
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.activity.AccidentActivity
import com.velviren.driving.activity.DrivingPermissionActivity
import com.velviren.driving.activity.InspectionActivity
import com.velviren.driving.activity.LicenseActivity
import com.velviren.driving.activity.OptimizeActivity
import com.velviren.driving.activity.RankingActivity
import com.velviren.driving.activity.RouteDangerousBehaviorActivity
import com.velviren.driving.activity.WeatherActivity
import com.velviren.driving.adapter.CenterChartAdapter
import com.velviren.driving.comm.dialog.MessageDialog
import com.velviren.driving.comm.dialog.ModeTipsDialog
import com.velviren.driving.databinding.FragmentCenterBinding
import com.velviren.driving.mvvm.CenterViewModel
import com.velviren.driving.mvvm.MessageViewModel
import com.velviren.driving.mvvm.WeatherViewModel
import com.velviren.driving.mvvm.bean.CenterBean
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.StepCounterUtils
import com.velviren.stepcounter.utils.bindUntilEvent
import eb.PermissionUtils
import fb.EventTracker
import java.io.Serializable
import java.util.concurrent.TimeUnit
import l9.RefreshEvent
import lb.LogUtils
import nc.EventConsumer
import r7.MessageUnreadCounts
import s8.clicks
import xa.PageHost
import z7.hasItems

/*
 * 首页，记录
 */
class CenterFragment : BaseFragment<FragmentCenterBinding>(), OnChartValueSelectedListener, PageHost {

    /**
     * Inflates with attachToParent false, because the fragment framework attaches the returned
     * root view itself.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCenterBinding {
        return FragmentCenterBinding.inflate(inflater, container, false)
    }

    /**
     * retryLoad receives a layout of this type from the retry handler installed in
     * onCenterDataLoaded.
     */
    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.centerStatusLayout
    }

    /**
     * Epoch milliseconds of the last trip start that passed its checks; only startTrip writes it.
     * It starts at 0, so the first tap on the trip button always clears the 10-second guard.
     */
    private var lastActionTime:Long=0
    /**
     * Warning shown most recently; showDisasterInfo compares incoming content against it and skips
     * redrawing when the text is unchanged.
     */
    private var disasterInfo:DistasterWeatherInfo?=null
    /**
     * Replaced only by a non-null value, so a load that carries no RouteTopNumber keeps the
     * previous one.
     */
    private var routeTopNumber:RouteTopNumber?=null

    private lateinit var mCenterViewModel: CenterViewModel
    private lateinit var mWeatherViewModel: WeatherViewModel
    private lateinit var mMessageViewModel: MessageViewModel

    /**
     * Built in initData over records; onCenterDataLoaded checks whether its items are empty before
     * it offers a retry.
     */
    private var chartAdapter:CenterChartAdapter?=null

    /**
     * Read by onValueSelected, which maps chart x values to indexes with x - 1.
     */
    private var records:List<Records> = ArrayList()

    /**
     * initData fills this with "1" to "10", and each further call to initData appends another ten
     * labels.
     */
    val numberLabels = ArrayList<String>()

    /**
     * The lint suppression covers the subscribe calls below whose returned subscriptions are not
     * kept.
     */
    @SuppressLint("CheckResult")
    override fun initData() {
        // ViewModelProvider(this) scopes all three models to this fragment rather than to the host
        // activity.
        mCenterViewModel = ViewModelProvider(this)[CenterViewModel::class.java]
        mWeatherViewModel = ViewModelProvider(this)[WeatherViewModel::class.java]
        mMessageViewModel = ViewModelProvider(this)[MessageViewModel::class.java]

        // A tapped record opens the behavior screen with its id and a Gson JSON copy; the trend
        // view and chart selection send the same two extras.
        chartAdapter = CenterChartAdapter(records){ record ->
            launchActivity<RouteDangerousBehaviorActivity>(
                "id" to record.id,
                "route" to Gson().toJson(record)
            )
        }

        refreshCenterData()

        // Produces the labels "1" through "10" in order.
        for (i in 0 until 10) {
            numberLabels.add((i + 1).toString())
        }

        observeCenterData()

        mViewBinding.rootRefresh?.run {
            J(false)
            c0(true)
            V(150)
            u(0.4f)
            Z(1f)
            f(true)
        }

        // The pull handler only re-requests center data; onCenterDataLoaded runs when the response
        // arrives.
        mViewBinding.rootRefresh?.U { refreshLayout ->
            onRefresh(refreshLayout)
        }

        // The three banners' visibility is decided in onResume; each tap only opens a screen or
        // asks for permissions.
        mViewBinding.permission1?.setOnClickListener {
            openDrivingPermission(it)
        }

        mViewBinding.permission2?.setOnClickListener {
            openOptimizeActivity(it)
        }

        mViewBinding.permission3?.setOnClickListener {
            requestPermissions(it)
        }

        // First top-view callback: mode switching is allowed only when no trip is active and
        // l_2.x2() is true. Before either dialog appears, the switch time and a 24-hour
        // "hour:minute" clock are stored, for example "14:30".
        mViewBinding.topView?.setActionCallbacks({
            if (!MessageUnreadCounts.isDriving() && l_2.x2()) {
                MessageUnreadCounts.setModeSwitchTime(StepCounterUtils.currentTime())
                val time = DateTime.now()
                MessageUnreadCounts.setModeSwitchClock(time.hour(true).toString() + ":" + time.minute())
                // Work mode 2 shows the on-duty tip and any other mode shows the off-duty tip;
                // both callbacks passed here are empty lambdas.
                if (MessageUnreadCounts.getWorkMode() == 2) {
                    showOnDutyModeTips(
                        onConfirm = {
                        },
                        onCancel = {
                        }
                    )
                } else {
                    showOffDutyModeTips(
                        onConfirm = {
                        },
                        onCancel = {
                        }
                    )
                }
            } else {
                // Reached while driving or when l_2.x2() is false; the message text depends on
                // isDriving.
                showAutoRecordOffTips()
            }
        }, {
            // Second callback: it rejects taps within 10,000 ms of lastActionTime. For example,
            // lastActionTime 100000 and now 105000 give 5000 < 10000, so the toast shows and
            // nothing else happens.
            if ((DateTime.now().time - lastActionTime) < 10 * 1000) {
                toast("请勿重复操作～")
                return@setActionCallbacks
            }
            // The same button ends a trip while driving and starts one otherwise.
            if (MessageUnreadCounts.isDriving()) {
                // 结束行程
                startJourney()
            } else {
                // 开始行程
                startTrip()
            }
        })

        // 上班 下班 监听
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe(object : EventConsumer<String?> {
            // Each string on the bus selects one reaction; strings not listed here are ignored.
            override fun accept(s: String?) {
                when (s) {
                    "NET_STATUS" -> {
                        // A network status change triggers a full reload of the center data.
                        refreshCenterData()
                    }

                    "1" -> {
                        // The mode is stored and the local flag written before refreshWorkMode
                        // runs, so the view is refreshed after both writes.
                        MessageUnreadCounts.setWorkMode(1)
                        // 本地标识为上班状态
                        l_2.g3(false)

                        mViewBinding.topView?.refreshWorkMode()
                    }

                    "2" -> {
                        // For "2" the view is only refreshed; this handler stores no work mode.
                        mViewBinding.topView?.refreshWorkMode()
                    }

                    "START_DRIVING_ACTION" -> {
                        mViewBinding.topView?.refreshDrivingState()
                    }

                    "END_DRIVING_ACTION" -> {
                        mViewBinding.topView?.refreshDrivingState()
                    }

                    "RED_POINT" -> {
                        mViewBinding.topView?.showRedPoint()
                    }

                    "INSERT_JOURNEY_SUCCESS", "ANALYSE_FINISH" -> {
                        // After a journey is saved or analyzed, both the summary and the unread
                        // message count are fetched again.
                        refreshCenterData()
                        mMessageViewModel.requestMessageNum()
                    }
                }
            }
        }).bindUntilEvent(this)

        // 订阅天气更新事件
        mWeatherViewModel.allWeatherLiveData.observe(this, Observer { allWeather ->
            val weatherBeanInfo = allWeather?.weatherInfo
            // Only the first disaster entry is used; a null or empty list passes null, which
            // clears the marquee only if a warning was shown before.
            val distasterList = allWeather?.diasterWeatherInfo

            // 更新天气信息
            mViewBinding.topView?.setWeather(weatherBeanInfo)

            // 处理灾害信息
            if (!distasterList.isNullOrEmpty()) {
                showDisasterInfo(distasterList.first())
            } else {
                showDisasterInfo(null)
            }
        })

        // 新增行程刷新
        RxNPBusUtils.rxBus.ofType(Records::class.java).subscribe(object : EventConsumer<Records?> {
            // A new Records event triggers a reload 1100 ms later; if rootRefresh is null, no
            // reload is posted.
            override fun accept(s: Records?) {
                mViewBinding.rootRefresh?.postDelayed({
                    refreshCenterData()
                }, 1100)
            }
        }).bindUntilEvent(this)

        // throttleFirst passes the first click and drops any others within the next second; the
        // same pattern applies to every action item below.
        mViewBinding.actionItem1.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            EventTracker.trackAction(requireContext(), "1")
            launchActivity<InspectionActivity>()
        }

        mViewBinding.actionItem2.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            EventTracker.trackAction(requireContext(), "2")
            launchActivity<RankingActivity>()
        }

        mViewBinding.actionItem3.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            EventTracker.trackAction(requireContext(), "3")
            launchActivity<WeatherActivity>()
        }

        // actionItem6 reports "5" and actionItem7 reports "6" to EventTracker; actionItem8 reports
        // nothing.
        mViewBinding.actionItem6.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            EventTracker.trackAction(requireContext(), "5")
            // The report screen receives type 0 or 1 and its title from the caller, and id -1.
            launchActivity<AccidentActivity>(
                "type" to 0,
                "title" to "事故上报",
                "id" to -1
            )
        }

        mViewBinding.actionItem7.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            EventTracker.trackAction(requireContext(), "6")
            launchActivity<AccidentActivity>(
                "type" to 1,
                "title" to "未遂事件上报",
                "id" to -1
            )
        }

        mViewBinding.actionItem8.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            launchActivity<LicenseActivity>()
        }

        // 灾害信息
        mViewBinding.clMarquee.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            launchActivity<WeatherActivity>()
        }

        // Tapping any marquee entry opens the weather screen, whatever its position.
        mViewBinding.marqueeView.setOnItemClickListener { position, textView ->
            launchActivity<WeatherActivity>()
        }

        // A null record from the trend view is ignored.
        mViewBinding.trendView?.setOnRecordClickListener { t->
            if (t != null) {
                launchActivity<RouteDangerousBehaviorActivity>(
                    "id" to t.id,
                    "route" to Gson().toJson(t)
                )
            }
        }
    }

    /**
     * All setup happens in initData; this override is left empty.
     */
    override fun initView(view: View) {
    }

    /**
     * Builds the weather request from l_2.q(); a missing location yields empty strings and the
     * length check below stops there.
     */
    private fun loadWeatherByLocation() {
        val bdLocation = l_2.q()
        val city = bdLocation?.city ?: ""
        val countyCode = bdLocation?.adCode ?: ""

        // Codes shorter than two characters are logged with their length and no request is made.
        if (TextUtils.isEmpty(countyCode) || countyCode.length < 2) {
            LogUtils.log("weather", mapOf("adCode" to countyCode, "adCodeLength" to countyCode.length.toString()))
            return
        }
        // The last two characters of the code become "00", so "110105" becomes "110100".
        val s = countyCode.replaceRange(countyCode.length - 2, countyCode.length, "00")
        val cityCode = bdLocation?.district ?: ""
        // Every "市" character is removed from the city name; the arguments go in the order city,
        // district, adjusted code.
        mWeatherViewModel.requestAllWeather(city.replace("市", ""), cityCode, s)
    }

    private fun observeCenterData() {
        mCenterViewModel.centerData.observe(this) { centerBean ->
            onCenterDataLoaded(centerBean)
        }
    }

    private fun refreshCenterData(){
        mCenterViewModel.requestCenterData()
    }

    /**
     * Runs for each value posted to centerData, including null.
     */
    private fun onCenterDataLoaded(centerBean: CenterBean?) {
        mViewBinding.rootRefresh?.q()

        centerBean?.let { bean ->
            val getRouteJourneyList = bean.journeyHomeData
            val centerTotalModel = bean.centerTotalModel

            updateRouteTopNumber(bean.routeTopNumber)

            mViewBinding.topView?.setTotalData(centerTotalModel)

            // The trend chart appears only with ten or more journeys; a null list counts as 0, so
            // 9 journeys or none show the blank text instead.
            if ((getRouteJourneyList?.size ?: 0) >= 10) {
                mViewBinding.trendView?.visibility = View.VISIBLE
                mViewBinding.tvBlank?.visibility = View.GONE
                mViewBinding.trendView?.setData(getRouteJourneyList?.toList())
            } else {
                mViewBinding.tvBlank?.visibility = View.VISIBLE
                mViewBinding.trendView?.visibility = View.GONE
            }
            // Loading is hidden only when data arrived; the null branch leaves the status layout
            // as it is.
            hideLoading()
        } ?: run {
            // A retry handler is installed only when the adapter holds no items.
            if (chartAdapter?.items?.isEmpty() == true) {
                setOnRetry {
                    retryLoad(it)
                }
            }
        }
    }

    /**
     * Shows loading again and re-requests; the next result passes through onCenterDataLoaded,
     * which hides it on success.
     */
    private fun retryLoad(layout: StatusLayout) {
        showLoading()
        refreshCenterData()
    }

    private fun updateRouteTopNumber(j: RouteTopNumber?) {
        if (j != null) {
            routeTopNumber = j
            mViewBinding.actionItem4?.setRouteTopNumber(j)
        }
    }

    /**
     * Acts only while driving. If l_2.R() is true, it shows a toast and returns, leaving all trip
     * flags untouched.
     */
    private fun startJourney() {
        if (MessageUnreadCounts.isDriving()) {
            if (l_2.R()) {
                toast("暂不记录飞机、火车、高铁行程")
                return
            }
            // The three flags are written before the end time is recorded and before the calls on
            // the object from l_2.J(), which are skipped when it is null.
            MessageUnreadCounts.setJourneyStarted(false)
            MessageUnreadCounts.setAutoStarted(false)
            MessageUnreadCounts.setManualEnded(true)

            val now = DateTime.now()
            // 记录结束时间 手动结束行程
            l_2.M().add(now.time)

            val drivingManager = l_2.J()
            drivingManager?.w0()

            drivingManager?.N0(false)

            mViewBinding.topView?.refreshDrivingState()
        }
    }

    /**
     * Unchanged content returns at once, and this check runs before the permission check.
     */
    private fun showDisasterInfo(info: DistasterWeatherInfo?) {
        val content = info?.content
        if (content == disasterInfo?.content) {
            return
        }
        // Spaces are removed, the text is split on "||" and empty parts are dropped. For example,
        // "A || B||" becomes "A||B||", which splits into A, B and an empty part, leaving A and B.
        val contentList = info?.content?.replace(" ","")?.split("||")?.toList()?.filterNot { TextUtils.isEmpty(it) }
        LogUtils.log("disaster", mapOf("content" to contentList.toString()))
        // disasterInfo is stored only after this permission check passes, so content that arrived
        // without permissions is shown when it is pushed again.
        if (!PermissionUtils.hasPermissions(requireContext())) {
            return
        }
        disasterInfo = info
        // An empty result hides the marquee container, but disasterInfo has already been updated.
        if (!contentList.isNullOrEmpty()) {
            mViewBinding.clMarquee?.visibility = View.VISIBLE
            mViewBinding.marqueeView.q(contentList)
        } else {
            mViewBinding.clMarquee?.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this fragment from the bus when the fragment is destroyed.
        RxNPBusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackMode(requireContext(),MessageUnreadCounts.getWorkMode().toString())
        immersionBar.navigationBarColor(R.color.tran).statusBarDarkFont(true).init()

        // Each resume posts another weather load 5000 ms later, so repeated resumes queue repeated
        // requests.
        mViewBinding.centerStatusLayout?.postDelayed({
            loadWeatherByLocation()
        }, 5000)

        mViewBinding.topView?.refreshDrivingState()

        mViewBinding.topView?.refreshWorkMode()

        // The driving-permission banner shows whenever the permissions are missing.
        if (PermissionUtils.hasPermissions(App.instance)) {
            mViewBinding.permission1?.visibility = View.GONE
        } else {
            mViewBinding.permission1?.visibility = View.VISIBLE
        }
        // The optimize banner hides only when the device is marked optimized and the optimize
        // permission is held.
        if (MessageUnreadCounts.isOptimized() && PermissionUtils.hasOptimizePermission(App.instance)) {
            mViewBinding.permission2?.visibility = View.GONE
        } else {
            mViewBinding.permission2?.visibility = View.VISIBLE
        }
        // The spacer shows only when both banners show.
        if (mViewBinding.permission1?.visibility == View.VISIBLE && mViewBinding.permission2?.visibility == View.VISIBLE) {
            mViewBinding.viewSpace?.visibility = View.VISIBLE
        } else {
            mViewBinding.viewSpace?.visibility = View.GONE
        }

        // The third banner can show only after both other banners are hidden, and then only when
        // hasItems returns true for Cactus.instance.j().
        if (mViewBinding.permission1?.visibility == View.GONE && mViewBinding.permission2?.visibility == View.GONE) {
            if (hasItems(Cactus.instance.j())) {
                mViewBinding.permission3?.visibility = View.VISIBLE
            } else {
                mViewBinding.permission3?.visibility = View.GONE
            }
        } else {
            mViewBinding.permission3?.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Flipping starts in onStart and stops in onStop, so the marquee animates only while the
        // fragment is started.
        mViewBinding.marqueeView.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        mViewBinding.marqueeView.stopFlipping()
    }

    override fun onNothingSelected() {

    }

    /**
     * Maps chart x to records[x - 1], so x = 3 selects records[2]. A null entry gives index 0 and
     * then -1; any exception from this lookup or the launch is caught and ignored.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        try {
            val index = e?.x?.toInt() ?: 0
            val records = this.records[index - 1]

            LogUtils.log("onValueSelected", mapOf("x" to index.toString(), "records" to records.toString()))

            launchActivity<RouteDangerousBehaviorActivity>(
                "id" to records?.id,
                "route" to Gson().toJson(records)
            )
        } catch (e: Exception) {

        }
    }

    private fun onRefresh(refreshLayout: RefreshEvent) {
        refreshCenterData()
    }

    fun requestPermissions(view:View) {
        // Hands the current context to PermissionUtils to request permissions.
        PermissionUtils.request(context)
    }

    fun openDrivingPermission(v:View) {
        launchActivity<DrivingPermissionActivity>()
    }

    fun openOptimizeActivity(v:View) {
        launchActivity<OptimizeActivity>()
    }

    /**
     * 切换上班模式提示弹窗
     */
    private fun showOnDutyModeTips(
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        // Without an AppCompatActivity context no dialog appears. The dialog is created with type
        // 1, and both mode dialogs share the tag "distractedDialog".
        if (context !is AppCompatActivity) {
            return
        }
        val confirmDialog = ModeTipsDialog.newInstance(
            "温馨提示",
            "切换上班模式，所有行程默认自动开始和结束。您可以在行程中更改为乘客模式，乘客模式将不会记录您的行程。您还可以在行程结束后的30天内将某些行程分类为因私行程或乘客行程。",
            1,
            true,
            ConfirmCancelListener(onCancel, onConfirm)
        )
        activity?.run {
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state; no dialog is added once the activity is destroyed.
            if (!confirmDialog.isAdded && !isDestroyed) {
                supportFragmentManager.beginTransaction().add(confirmDialog, "distractedDialog")
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * 切换下班模式提示弹窗
     */
    private fun showOffDutyModeTips(
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        if (context !is AppCompatActivity) {
            return
        }
        // While driving, the message warns that switching ends the current trip; otherwise it
        // explains that trips are no longer recorded automatically.
        val content = if (MessageUnreadCounts.isDriving()) {
            "行程已开始，切换下班模式将结束当前行程。"
        } else {
            "下班模式下将不会自动开始和结束行程。 如果您需要自动记录行程，只需把模式更改为上班模式。 本模式下的灾害气象预警等功能依然有效。"
        }
        // Type 2 with ConfirmCancelAltListener, unlike the on-duty dialog's type 1 and
        // ConfirmCancelListener.
        val confirmDialog = ModeTipsDialog.newInstance(
            "温馨提示",
            content,
            2,
            true,
            ConfirmCancelAltListener(onCancel, onConfirm)
        )
        activity?.run {
            if (!confirmDialog.isAdded && !isDestroyed) {
                supportFragmentManager.beginTransaction().add(confirmDialog, "distractedDialog")
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Shows a one-button message dialog; it returns without showing anything unless the context is
     * an AppCompatActivity.
     */
    private fun showAutoRecordOffTips(){
        if (context !is AppCompatActivity) {
            return
        }
        var content = if (MessageUnreadCounts.isDriving()){
            "驾驶状态，暂不支持上下班模式切换。"
        }else{
            "自动记录开关已关闭，暂不支持上下班模式切换，可在\"行程检测\"页面中将其打开。"
        }
        // The dialog uses the activity's fragment manager, reached by the same cast the guard
        // above checks.
        MessageDialog.show(
            (context as AppCompatActivity).supportFragmentManager,
            "温馨提示",
            content,
            "知道了"
        )
    }

    /**
     * Both checks must pass before anything changes. Missing permissions are reported first, then
     * a device not yet optimized.
     */
    private fun startTrip() {
        if (!PermissionUtils.hasPermissions(requireContext())) {
            toast("请开启相关权限")
            return
        }
        if (!(MessageUnreadCounts.isOptimized())) {
            toast("请完成优化设备设置")
            return
        }
        // lastActionTime is set only here, after both checks, so rejected attempts do not start
        // the 10-second guard.
        lastActionTime = DateTime.now().time

        l_2.J()?.I0()
        l_2.J()?.G0()

        mViewBinding.topView?.refreshDrivingState()
    }

    // 按参数类型写入 Intent 后启动页面
    private inline fun <reified T> launchActivity(vararg pairs: Pair<String, Any?>) {
        // Returns silently when the fragment is not attached to an activity.
        val currentActivity = activity ?: return
        val params = ArrayList<Pair<String, Any?>>()
        params.addAll(pairs)
        val intent = Intent(currentActivity, T::class.java)
        for ((name, value) in params) {
            // Branch order decides the extra type. String matches before CharSequence, and
            // Parcelable before Serializable, so a value implementing both is stored as
            // Parcelable. Null values and unmatched types match no branch and are skipped, so a
            // null record id adds no "id" extra.
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                is Serializable -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value as Parcelable)
            }
        }
        startActivity(intent)
    }

}
