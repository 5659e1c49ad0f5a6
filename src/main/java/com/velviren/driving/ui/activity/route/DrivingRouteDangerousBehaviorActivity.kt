/*
 * Shows one recorded trip on an AMap map, with a bottom sheet listing its risky and stable driving
 * events by type. When the map finishes loading, it requests the trip detail for the intent's
 * "id". The routeDetailChannel collector then builds the type beans and per-type marker lists,
 * fills both lists and draws the route. A screenshot of the drawn map is kept in routeBitmap for
 * sharing. Choosing a type chip swaps the markers on the map through clearMarkers and
 * addRouteMarker, which share the markers list. Trip-state changes picked in routeView go to
 * RouteViewModel, and their results come back through collectors that initData starts and hands
 * this activity to.
 */
package com.velviren.driving.ui.activity.route

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.driving.coach.widget.behavior.CustomBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.cactus.core.bean.ActivityShare
import com.gyf.cactus.core.bean.TiredConfig
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.RetrofitClient
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.gyf.cactus.core.net.driving.bean.DangerousBean
import com.gyf.cactus.core.net.driving.bean.MarkerInfo
import com.gyf.cactus.core.net.driving.bean.Point
import com.gyf.cactus.core.net.driving.bean.RecordRoute
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.lihang.ShadowLayout
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.hide
import com.velviren.core.ext.launchAndRepeatWithViewLifecycle
import com.velviren.core.ext.scrollToCenter
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.ApproveDialog
import com.velviren.driving.comm.dialog.ComplainDialog
import com.velviren.driving.comm.dialog.DangerousDialog
import com.velviren.driving.comm.dialog.UpdateJourneyTypeDialog
import com.velviren.driving.databinding.ActivityDrivingRouteDangerousBinding
import com.velviren.driving.mvvm.viewmodel.MainViewModel
import com.velviren.driving.mvvm.viewmodel.RouteInfoVieModel
import com.velviren.driving.mvvm.viewmodel.RouteViewModel
import com.velviren.driving.ui.activity.WebViewActivity
import com.velviren.driving.ui.adapter.route.RiskDetailAdapter
import com.velviren.driving.ui.adapter.route.RiskTypeAdapter
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.RouteDrawer
import com.velviren.driving.utils.SpacesItemDecoration
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.CoordinateConverter
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.LogUtils
import app.device.DeviceHelper
import com.jakewharton.rxbinding4.view.clicks
import android.view.ViewGroup
import android.widget.PopupWindow
import app.device.JsonUtils
import com.velviren.core.ext.formatDuration
import app.listener.ConfirmListener
import app.listener.StatusTitleHost
import app.listener.TextInputListener
import app.driving.prefs.DrivingPreferences
import java.util.Locale
import java.util.concurrent.TimeUnit

class DrivingRouteDangerousBehaviorActivity :
    BaseActivity<ActivityDrivingRouteDangerousBinding>(ActivityDrivingRouteDangerousBinding::inflate),
    StatusTitleHost {

    /**
     * The tab constants are the values of currentTab; refreshList shows riskBeans for TAB_RISK and
     * stableBeans for any other value.
     */
    companion object {
        const val TAB_RISK = 0
        const val TAB_STABLE = 1
    }

    /**
     * Holds the type of the bean last passed to selectDangerousType.
     */
    private var selectedType = 0
    var routeState = 0
    /**
     * The latest trip detail from the channel. createOverSpeedMarkerInfo, the tired panel, the
     * dialogs and the share button all read it, so initData sets it before buildDangerousLists
     * runs.
     */
    var routeDetail: RouteDetailModel? = null
    /**
     * Stays null until a screenshot callback delivers a bitmap; while it is null the share button
     * only shows a toast.
     */
    var routeBitmap: Bitmap? = null
    /**
     * A snapshot of RouteDataHolder.routeRecords, taken when initData runs.
     */
    private var initialRecords: Records? = null
    /**
     * The trip's raw track points. The map click listener searches them from the end when showing
     * the speed at a tapped spot.
     */
    var routePoints: List<Point>? = null
    /**
     * The record handed over by the routeView select listener, kept even when the change is
     * refused or waits on a dialog.
     */
    var currentRecords: Records? = null
    private val mTravelPointManager by lazy { RouteDrawer() }
    /**
     * Is -1 when the intent has no "id" extra; the value is passed to queryJourneyDetail
     * unchanged.
     */
    val id: Int by lazy { intent.getIntExtra("id", -1) }
    val routeViewModel: RouteViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()
    val routeInfoViewModel: RouteInfoVieModel by viewModels()

    var tiredConfig: TiredConfig? = null
    var analyseList: List<AnalyseNewBean>? = null
    private val mRiskTypeAdapter by lazy { RiskTypeAdapter() }
    private val mRiskDetailAdapter by lazy { RiskDetailAdapter() }
    /**
     * Every Marker that addRouteMarker adds, so that clearMarkers removes exactly those. An entry
     * is null if aMap was null when the marker was added.
     */
    private var markers: MutableList<Marker?> = ArrayList()
    /**
     * riskBeans and stableBeans are replaced as a whole on each buildDangerousLists call; the
     * beans carry their own isSelected flags.
     */
    private var riskBeans: List<DangerousBean> = mutableListOf()
    private var stableBeans: List<DangerousBean> = mutableListOf()
    /**
     * The per-type marker lists are recreated empty on every buildDangerousLists call, so a new
     * detail never adds to the markers of an older one.
     */
    private var brakeMarkers: MutableList<MarkerInfo>? = null
    private var quickTurnMarkers: MutableList<MarkerInfo>? = null
    private var overSpeedMarkers: MutableList<MarkerInfo>? = null
    private var distractionMarkers: MutableList<MarkerInfo>? = null
    private var emergencyMarkers: MutableList<MarkerInfo>? = null
    private var accelerateMarkers: MutableList<MarkerInfo>? = null
    /**
     * Holds only risk-event markers; stable markers are never added to it, so the "all" chip shows
     * risks alone.
     */
    private var allMarkers: List<MarkerInfo>? = null
    private var goodBrakeMarkers: MutableList<MarkerInfo>? = null
    private var goodStartMarkers: MutableList<MarkerInfo>? = null
    private var goodDriveMarkers: MutableList<MarkerInfo>? = null
    private var currentTab: Int = TAB_RISK

    /**
     * Null until setupMap obtains the map from mapView; every drawing call goes through it with a
     * null-safe call.
     */
    private var aMap: AMap? = null
    private var savedBundle: Bundle? = null
    /**
     * Starts true and is set false by the map-loaded listener. From then on, every finished camera
     * move takes a new screenshot.
     */
    private var mapLoaded = true
    /**
     * Assigned in setupBottomSheet; adjustBottomSheet sizes it after the first layout pass.
     */
    private var bottomSheet: CustomBottomSheetBehavior<ShadowLayout>? = null
    private var expandedHeight = 0

    private var savedTextA: String? = null
    private var savedTextB: String? = null

    override fun statusBarColor(): Int {
        return R.color.tran
    }

    override fun getStatusLayout(): StatusLayout {
        return viewBinding.riskStatus
    }

    override fun getTitleTitle(): String {
        return resources.getString(R.string.route_21)
    }

    override fun isShowTitle(): Boolean {
        return false
    }

    /**
     * Wires all click sources. The map click listener is attached only if aMap is already set when
     * this runs, because the call goes through aMap?.
     */
    @SuppressLint("CheckResult", "Recycle")
    override fun initListeners() {
        viewBinding.flBack.setOnClickListener {
            finish()
        }

        viewBinding.tvRiskTab.setOnClickListener { switchTab(TAB_RISK) }
        viewBinding.tvStableTab.setOnClickListener { switchTab(TAB_STABLE) }

        aMap?.setOnMapClickListener { latLng: LatLng ->
            routePoints?.reversed()?.let {
                // 从路线末尾往前找，取第一个距离点击处不足 10 米的点
                var nearestPoint: Point? = null
                for (point in it) {
                    // Each point's x and y go through CoordinateConverter.convert before
                    // measuring, the same conversion drawJourney uses for the drawn line. This
                    // keeps the tap and the point in the same coordinates.
                    val converted = CoordinateConverter.convert(point.x, point.y)
                    val lat = converted[0]
                    val lng = converted[1]
                    val pointLatLng = LatLng(lat, lng)
                    val distance = AMapUtils.calculateLineDistance(pointLatLng, latLng)
                    if (distance < 10) {
                        nearestPoint = point
                        break
                    }
                }
                nearestPoint?.let { point ->
                    val formattedSpeed = String.format("%.2f", point.speed)
                    ToastUtils.show(
                        this@DrivingRouteDangerousBehaviorActivity,
                        "速度：${formattedSpeed}km/h"
                    )
                }
            }
        }

        // A chip tap centres the chip, marks only the tapped bean as selected, and then redraws
        // the map and detail list for it. notifyDataSetChanged is needed because isSelected can
        // change on every item, not just the tapped one.
        mRiskTypeAdapter.setOnItemChildClickListener { adapter, view, position ->
            scrollToType(position)
            val dangerousBean = adapter.data[position] as DangerousBean
            adapter.data.forEachIndexed { index, item ->
                if (item is DangerousBean) {
                    item.isSelected = index == position
                }
            }
            selectDangerousType(dangerousBean)
            adapter.notifyDataSetChanged()
        }

        // 处理一定时间内不能重复点击
        statusLayout.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            // Each accepted tap calls mapView.onCreate again with the saved bundle and
            // re-registers the map listeners. A fresh detail request then comes from the
            // map-loaded listener. Taps within one second after an accepted tap are dropped.
            setupMap(savedBundle, true)
        }

        viewBinding.routeView.setOnSelectListener { position: Int?, newState: Int?, records: Records? ->
            if (position == null || newState == null) return@setOnSelectListener
            // currentRecords and routeState are stored before the checks below, so they reflect
            // the user's pick even if the change is refused or waits on a dialog.
            currentRecords = records
            routeState = newState
            // The branch order matters. A type-1 record not pending needs a reasoned approval whenever
            // the global approveStatus is neither 0 nor -1. A record whose own approveStatus is 0 is
            // still pending and cannot change. Only moving to state 1 asks for confirmation; other
            // states are sent directly.
            if (DrivingPreferences.approveStatus != 0 && DrivingPreferences.approveStatus != -1 &&
                records != null && records.type == 1 && records.approveStatus != 0
            ) {
                showApproveDialog(position, newState)
            } else if (records?.approveStatus != null && records.approveStatus == 0) {
                ToastUtils.show(
                    this@DrivingRouteDangerousBehaviorActivity,
                    "行程变更审批中"
                )
            } else if (newState == 1) {
                changeJourneyType(position, newState)
            } else {
                routeViewModel.updateRouteState(position, newState)
            }
        }

        viewBinding.ivShare.setOnClickListener {
            // A local copy is taken so the null check and the handover see the same bitmap.
            val bitmap = routeBitmap
            if (bitmap == null) {
                ToastUtils.show(
                    this@DrivingRouteDangerousBehaviorActivity,
                    resources.getString(R.string.route_30)
                )
            } else {
                // The bitmap and detail pass to JourneyShareActivity through RouteDataHolder
                // rather than intent extras; onDestroy clears that holder.
                RouteDataHolder.routeBitmap = bitmap
                RouteDataHolder.routeDetail = routeDetail
                startActivity(
                    Intent(
                        this@DrivingRouteDangerousBehaviorActivity,
                        JourneyShareActivity::class.java
                    )
                )
            }
        }

        mRiskDetailAdapter.setOnItemChildClickListener { adapter, view, position ->
            val recordRoute = adapter.data[position] as RecordRoute
            when (view.id) {
                R.id.btn_improve -> {
                    // Collapses some behaviour codes before the improvement page opens. For
                    // example, a record with dangerousBehavior 12 is sent as analyseType 5, and 14
                    // is sent as 1. Any other value, including null, passes through unchanged.
                    var analyseType = recordRoute.dangerousBehavior
                    when (analyseType) {
                        10, 11, 12 -> {
                            analyseType = 5
                        }

                        13, 14 -> {
                            analyseType = 1
                        }
                    }
                    val url = RetrofitClient.buildUrl(getString(R.string.behaviour_improve))
                    val token = DrivingPreferences.token
                    // The token goes both into the URL query and, with the device id and a
                    // brand-model string such as "BRAND-MODEL", into the JSON sent as the "param"
                    // extra.
                    val activityShare = ActivityShare().also {
                        it.token = token
                        it.analyseType = analyseType
                        it.deviceId = DeviceHelper.getUmengId(this)
                        it.brand = Build.BRAND + "-" + Build.MODEL
                    }
                    val intent =
                        Intent(this@DrivingRouteDangerousBehaviorActivity, WebViewActivity::class.java)
                            .apply {
                                putExtra("url", "$url?token=$token")
                                putExtra("fullScreen", false)
                                putExtra("showTitle", false)
                                putExtra("param", JsonUtils.toJson(activityShare))
                            }
                    startActivity(intent)
                }

                R.id.iv_route_appeal -> {
                    val type = recordRoute.dangerousBehavior
                    // The complaint dialog gets the record's behaviour code. Its confirmed text
                    // goes through RemarkListener to requestComplain with this record's id.
                    ComplainDialog.newInstance(type, RemarkListener(this, recordRoute))
                        .show(supportFragmentManager, "ComplainDialog")
                }

                R.id.root_detail -> {
                    // The sheet collapses first so the map is visible, then the camera moves to
                    // the event. A missing latitude or longitude becomes 0.0 before conversion,
                    // and the size check guards against a short result array.
                    bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                    val latLng = CoordinateConverter.convert(
                        recordRoute.latitude?.toDouble() ?: 0.0,
                        recordRoute.longitude?.toDouble() ?: 0.0
                    )
                    if (latLng.size >= 2) {
                        val targetLatLng = LatLng(latLng[0], latLng[1])
                        mTravelPointManager.moveCameraTo(aMap, targetLatLng)
                    }
                }
            }
        }

        // 智能改善
        viewBinding.btnImprove.setOnClickListener {
            // Uses the same launch as a row's btn_improve, but analyseType is always 5.
            // selectDangerousType only shows this button for the type-10 bean, and only when the
            // tired time is above zero.
            val analyseType = 5
            val url = RetrofitClient.buildUrl(getString(R.string.behaviour_improve))
            val token = DrivingPreferences.token
            val activityShare = ActivityShare().also {
                it.token = token
                it.analyseType = analyseType
                it.deviceId = DeviceHelper.getUmengId(this)
                it.brand = Build.BRAND + "-" + Build.MODEL
            }
            val intent = Intent(this@DrivingRouteDangerousBehaviorActivity, WebViewActivity::class.java)
                .apply {
                    putExtra("url", "$url?token=$token")
                    putExtra("fullScreen", false)
                    putExtra("showTitle", false)
                    putExtra("param", JsonUtils.toJson(activityShare))
                }
            startActivity(intent)
        }
    }

    /**
     * Starts the company speed query and snapshots the holder's records. It then starts the
     * collectors, each of which re-collects whenever the lifecycle comes back to STARTED. The
     * detail itself is not requested here but by the map-loaded listener in setupMap.
     */
    override fun initData() {
        // 获取公司配置的速度参数
        mainViewModel.getCompanySpeed()
        initialRecords = RouteDataHolder.routeRecords
        launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) {
            routeViewModel.routeDetailChannel.flow.collect { info ->
                dismissPD()
                val detail = info?.routeModel
                tiredConfig = info?.tiredConfig
                analyseList = info?.analyseConfig
                routeDetail = detail
                buildDangerousLists(detail)
                refreshList()
                refreshRouteView()
                routePoints = detail?.pointOssVo?.records
                drawJourney(routePoints, detail?.overSpeedList ?: emptyList())
            }
        }

        launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) {
            // 行程状态变更结果: the record takes its new type and the trip list hears of it
            routeViewModel.routeStateChannel.flow.collect(RouteRecordCollector(this@DrivingRouteDangerousBehaviorActivity))
        }
        // 行程变更申请结果, and the complaint's (申诉) result
        launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) { ApproveStatusLauncher(this@DrivingRouteDangerousBehaviorActivity).start() }
        // The report-submit collection runs in lifecycleScope and is given the STARTED state to
        // repeat on.
        lifecycleScope.launch { repeatReportSubmitCollection(Lifecycle.State.STARTED, this@DrivingRouteDangerousBehaviorActivity) }
    }

    /**
     * Builds the eight risk beans, the three stable beans and the per-type marker lists from one
     * detail. A null detail makes every source list empty, so the beans still exist but with
     * counts of zero.
     */
    fun buildDangerousLists(detail: RouteDetailModel?) {
        val brakes =
            detail?.brakesList ?: emptyList<RecordRoute>()
        val angles =
            detail?.quickTurnList ?: emptyList<RecordRoute>()
        val distraction =
            detail?.distractionList ?: emptyList<RecordRoute>()
        val overspeed =
            detail?.overSpeedList ?: emptyList<RecordRoute>()
        val acc =
            detail?.rapidlyAccelerateList ?: emptyList<RecordRoute>()
        val emergency =
            detail?.emergencyBrakeList ?: emptyList<RecordRoute>()
        // onEach changes the records in place. A missing or zero dangerousBehavior is set to the
        // code of the stable bean that lists the record: 22, 20 or 21.
        val stableDrive = detail?.goodDriveList?.onEach { item ->
            if (item.dangerousBehavior == null || item.dangerousBehavior == 0) {
                item.dangerousBehavior = 22
            }
        } ?: emptyList<RecordRoute>()
        val stableBrake = detail?.goodBrakeList?.onEach { item ->
            if (item.dangerousBehavior == null || item.dangerousBehavior == 0) {
                item.dangerousBehavior = 20
            }
        } ?: emptyList<RecordRoute>()
        val stableStart = detail?.goodStartList?.onEach { item ->
            if (item.dangerousBehavior == null || item.dangerousBehavior == 0) {
                item.dangerousBehavior = 21
            }
        } ?: emptyList<RecordRoute>()

        // The "all" list is a concatenation in this fixed order, brakes then turns, distraction,
        // overspeed, acceleration and emergency, not a time order.
        val riskList = ArrayList<RecordRoute>().apply {
            addAll(brakes)
            addAll(angles)
            addAll(distraction)
            addAll(overspeed)
            addAll(acc)
            addAll(emergency)
        }
        val tiredTime = detail?.tiredTime ?: 0.0
        val nightTiredTime = detail?.nightTiredTime ?: 0.0
        // For example, tiredTime 0.0 and nightTiredTime 3.5 give true. The tired bean then gets
        // num 1, and the "all" bean is selected even when riskList is empty.
        val hasTired = tiredTime > 0.0 || nightTiredTime > 0.0
        val riskData = ArrayList<DangerousBean>()
        riskData.add(
            DangerousBean().also {
                it.type = 0
                it.num = riskList.size
                it.icon = R.mipmap.ic_route_all
                it.defaultIcon = R.mipmap.ic_route_all_default
                it.numBg = R.drawable.shape_route_all
                it.datas = riskList
                it.text = resources.getString(R.string.route_33)
                it.isTired = hasTired
                // The "all" bean is selected when there are any events or any tired time; it is
                // also the fallback selection below.
                it.isSelected = riskList.isNotEmpty() || hasTired
            }
        )
        riskData.add(
            DangerousBean().also {
                it.type = 1
                it.num = brakes.size
                it.icon = R.mipmap.ic_route_brake
                it.defaultIcon = R.mipmap.ic_route_brake_default
                it.numBg = R.drawable.shape_route_brake
                it.datas = brakes
                it.text = resources.getString(R.string.route_34)
            }
        )
        riskData.add(
            DangerousBean().also {
                it.type = 2
                it.num = acc.size
                it.icon = R.mipmap.ic_route_acc
                it.defaultIcon = R.mipmap.ic_route_acc_default
                it.numBg = R.drawable.shape_route_acc
                it.datas = acc
                it.text = resources.getString(R.string.route_35)
            }
        )
        riskData.add(
            DangerousBean().also {
                it.type = 3
                it.num = angles.size
                it.icon = R.mipmap.ic_route_angle
                it.defaultIcon = R.mipmap.ic_route_angle_default
                it.numBg = R.drawable.shape_route_angle
                it.datas = angles
                it.text = resources.getString(R.string.route_36)
            }
        )
        // Chips appear in the order they are added here (types 0, 1, 2, 3, 5, 4, 6, 10). An
        // adapter position is therefore not the same as a bean type.
        riskData.add(
            DangerousBean().also {
                it.type = 5
                it.num = overspeed.size
                it.icon = R.mipmap.ic_route_overspeed
                it.defaultIcon = R.mipmap.ic_route_overspeed_default
                it.numBg = R.drawable.shape_route_overspeed
                it.datas = overspeed
                it.text = resources.getString(R.string.route_37)
            }
        )
        riskData.add(
            DangerousBean().also {
                it.type = 4
                it.num = distraction.size
                it.icon = R.mipmap.ic_route_phone
                it.defaultIcon = R.mipmap.ic_route_phone_default
                it.numBg = R.drawable.shape_route_phone
                it.datas = distraction
                it.text = resources.getString(R.string.route_38)
            }
        )
        riskData.add(
            DangerousBean().also {
                it.type = 6
                it.num = emergency.size
                it.icon = R.mipmap.ic_route_emergency
                it.defaultIcon = R.mipmap.ic_route_emergency_default
                it.numBg = R.drawable.shape_route_emergency
                it.datas = emergency
                it.text = resources.getString(R.string.route_39)
            }
        )
        // The tired bean has no datas list; selectDangerousType gives type 10 its own panel
        // instead of the detail list.
        riskData.add(
            DangerousBean().also {
                it.type = 10
                it.icon = R.mipmap.ic_route_tired
                it.defaultIcon = R.mipmap.ic_route_tired_default
                it.numBg = R.drawable.shape_route_emergency
                it.text = resources.getString(R.string.route_42)
                it.isTired = hasTired
                it.num = if (hasTired) 1 else 0
            }
        )

        riskBeans = riskData
        // If no bean is selected, the first bean is selected, which is always the "all" bean. For
        // example, a trip with no events and no tired time opens on "all" with the risk empty
        // message.
        if (riskBeans.firstOrNull { it.isSelected } == null) {
            riskBeans.firstOrNull()?.isSelected = true
        }

        // The first stable bean is always selected when stable data is rebuilt, regardless of its
        // count.
        val stableData = ArrayList<DangerousBean>()
        stableData.add(
            DangerousBean().also {
                it.type = 22
                it.num = stableDrive.size
                it.datas = stableDrive
                it.text = "平稳控速"
                it.isSelected = true
            }
        )
        stableData.add(
            DangerousBean().also {
                it.type = 20
                it.num = stableBrake.size
                it.datas = stableBrake
                it.text = "平稳停车"
            }
        )
        stableData.add(
            DangerousBean().also {
                it.type = 21
                it.num = stableStart.size
                it.datas = stableStart
                it.text = "平稳起步"
            }
        )
        stableBeans = stableData

        // The marker lists are filled in the same grouping as the beans. Records without
        // coordinates get no marker, but they still count in their bean.
        val allMarkersList = ArrayList<MarkerInfo>()
        brakeMarkers = ArrayList()
        quickTurnMarkers = ArrayList()
        overSpeedMarkers = ArrayList()
        distractionMarkers = ArrayList()
        emergencyMarkers = ArrayList()
        accelerateMarkers = ArrayList()
        goodDriveMarkers = ArrayList()
        goodBrakeMarkers = ArrayList()
        goodStartMarkers = ArrayList()
        brakes.forEach { recordRoute ->
            createMarkerInfo(recordRoute, R.mipmap.ic_route_brake_arrow)?.let {
                brakeMarkers?.add(it)
                allMarkersList.add(it)
            }
        }
        angles.forEach { recordRoute ->
            createMarkerInfo(recordRoute, R.mipmap.ic_route_angle_arrow)?.let {
                quickTurnMarkers?.add(it)
                allMarkersList.add(it)
            }
        }
        overspeed.forEach { recordRoute ->
            createOverSpeedMarkerInfo(recordRoute)?.let {
                overSpeedMarkers?.add(it)
                allMarkersList.add(it)
            }
        }
        distraction.forEach { recordRoute ->
            createMarkerInfo(recordRoute, R.mipmap.ic_route_phone_arrow)?.let {
                distractionMarkers?.add(it)
                allMarkersList.add(it)
            }
        }
        acc.forEach { recordRoute ->
            createMarkerInfo(recordRoute, R.mipmap.ic_route_acc_arrow)?.let {
                accelerateMarkers?.add(it)
                allMarkersList.add(it)
            }
        }
        emergency.forEach { recordRoute ->
            createMarkerInfo(recordRoute, R.mipmap.ic_route_emergency_arrow)?.let {
                emergencyMarkers?.add(it)
                allMarkersList.add(it)
            }
        }
        // Stable markers all use the same icon and are kept out of allMarkersList.
        stableDrive.forEach { r ->
            createMarkerInfo(r, R.mipmap.ic_stable_marker)?.let {
                goodDriveMarkers?.add(it)
            }
        }
        stableBrake.forEach { r ->
            createMarkerInfo(r, R.mipmap.ic_stable_marker)?.let {
                goodBrakeMarkers?.add(it)
            }
        }
        stableStart.forEach { r ->
            createMarkerInfo(r, R.mipmap.ic_stable_marker)?.let {
                goodStartMarkers?.add(it)
            }
        }
        allMarkers = allMarkersList
    }

    /**
     * Returns null when either coordinate string is null or empty. Otherwise it copies the raw
     * coordinate strings, which addRouteMarker parses and converts only when drawing.
     */
    private fun createMarkerInfo(route: RecordRoute, localRes: Int): MarkerInfo? {
        val lat = route.latitude
        val lng = route.longitude
        if (lat.isNullOrEmpty() || lng.isNullOrEmpty()) return null

        return MarkerInfo().also {
            it.latitude = route.latitude
            it.longitude = route.longitude
            it.speed = route.speed
            it.info = route
            it.localRes = localRes
        }
    }

    /**
     * For a speedType 2 record with an end time, the marker goes to the middle track point whose
     * time falls in the window; point times are in milliseconds, so they are divided by 1000 to
     * compare with the parsed seconds. For example, 5 points in the window put the marker on index
     * 2, and 4 points also give index 2. An empty window gives null and no marker. Other records
     * use their own coordinates.
     */
    private fun createOverSpeedMarkerInfo(route: RecordRoute): MarkerInfo? {
        return if (route.speedType == 2) {
            if (TextUtils.isEmpty(route.happenTimeEnd)) {
                return null
            }
            val startTime = DateUtils2.parseEpochSeconds(route.happenTime ?: "")
            val endTime = DateUtils2.parseEpochSeconds(route.happenTimeEnd ?: "")
            val centerList = ArrayList<LatLng>()
            routeDetail?.pointOssVo?.records?.forEach { p ->
                val time = (p.time / 1000)
                if (time in startTime..endTime) {
                    val lat = p.x
                    val lng = p.y
                    centerList.add(LatLng(lat, lng))
                }
            }
            val center = centerList.getOrNull(centerList.size / 2) ?: return null
            MarkerInfo().also {
                it.latitude = String.format(Locale.US, "%.6f", center.latitude.toFloat())
                it.longitude = String.format(Locale.US, "%.6f", center.longitude.toFloat())
                it.speed = route.speed
                it.info = route
                it.localRes = R.mipmap.ic_route_continued_overspeed_arrow
            }
        } else {
            createMarkerInfo(route, R.mipmap.ic_route_overspeed_arrow)
        }
    }

    /**
     * Restyles the tabs and picks the current tab's selected bean, or its first bean. It then
     * clears every other flag so exactly one stays selected. selected is null only when the list
     * is empty, for example before any detail has arrived; in that case the map and detail list
     * are cleared and the empty message shows.
     */
    private fun refreshList() {
        updateTabs()
        val list = if (currentTab == TAB_RISK) riskBeans else stableBeans
        val selected = list.firstOrNull { it.isSelected } ?: list.firstOrNull()
        list.forEach { it.isSelected = it == selected }
        mRiskTypeAdapter.setNewData(list)
        if (selected == null) {
            clearMarkers()
            mTravelPointManager.clearPolylines()
            viewBinding.rvRiskDetail.show()
            viewBinding.clTired.hide()
            mRiskDetailAdapter.setNewData(null)
            showEmpty(if (currentTab == TAB_RISK) "暂无风险行为" else "暂无平稳驾驶")
        } else {
            selectDangerousType(selected)
        }
    }

    /**
     * Every call first resets the views to the detail-list layout with the improve button hidden.
     * It then draws markers for the bean's type and decides between the empty message and the
     * content view. Types not matched below leave the map as it was.
     */
    private fun selectDangerousType(item: DangerousBean) {
        val detail = item.datas
        selectedType = item.type
        viewBinding.rvRiskDetail.show()
        viewBinding.clTired.hide()
        viewBinding.btnImprove.hide()
        when (item.type) {
            10 -> {
                clearMarkers()
                mTravelPointManager.clearPolylines()
                viewBinding.rvRiskDetail.hide()
                viewBinding.clTired.show()
                // Uses both tired fields, in minutes. For example, 30.0 plus 15.5 is 45.5, which
                // shows as "45分钟" because toInt truncates.
                val tired = (routeDetail?.tiredTime ?: 0.0) + (routeDetail?.nightTiredTime ?: 0.0)
                if (tired > 0.0) {
                    viewBinding.btnImprove.show()
                } else {
                    viewBinding.btnImprove.hide()
                }
                viewBinding.tvTiredContent.text = "${tired.toInt()}分钟"
                // joinToString uses ", ", so daily durations 2 and 4 give "2, 4"; with no config
                // the text is empty.
                val tiredTimesText = mutableListOf<Any?>().apply {
                    tiredConfig?.dailyTriedTimes?.forEach { config ->
                        add(config.dailyDuration)
                    }
                }.joinToString()
                val rule = String.format(
                    resources.getString(
                        R.string.route_45,
                        tiredConfig?.singleDuration,
                        tiredTimesText,
                        tiredConfig?.timeBegin,
                        tiredConfig?.timeEnd
                    )
                )
                viewBinding.tvTiredRuler.text = rule
            }

            // Codes 13 and 14 are handled like type 1 and show the brake markers.
            13, 14 -> {
                showMarkers(brakeMarkers)
            }

            // "All" draws allMarkers directly; showMarkers is not used here, but it clears the
            // same markers and polylines.
            0 -> {
                clearMarkers()
                mTravelPointManager.clearPolylines()
                allMarkers?.forEach { marker ->
                    addRouteMarker(aMap, marker)
                }
            }

            1 -> {
                showMarkers(brakeMarkers)
            }

            2 -> {
                showMarkers(accelerateMarkers)
            }

            3 -> {
                showMarkers(quickTurnMarkers)
            }

            4 -> {
                showMarkers(distractionMarkers)
            }

            5 -> {
                // Only markers are cleared here. The overspeed segments are then drawn from the
                // same time windows that drawJourney uses.
                clearMarkers()
                overSpeedMarkers?.forEach { marker ->
                    addRouteMarker(aMap, marker)
                }
                // 绘制超速路程点
                val points = routeDetail?.pointOssVo?.records
                val list = routeDetail?.overSpeedList ?: emptyList()
                drawOverSpeedJourney(points, list)
            }

            6 -> {
                showMarkers(emergencyMarkers)
            }

            20 -> {
                showMarkers(goodBrakeMarkers)
            }

            21 -> {
                showMarkers(goodStartMarkers)
            }

            22 -> {
                showMarkers(goodDriveMarkers)
            }

            else -> {
            }
        }

        // Type 10 is exempt because it shows the tired panel instead of the list. Any other type
        // with no records shows the stable or the risk empty message, chosen by isGoodType.
        if (detail.isNullOrEmpty() && item.type != 10) {
            showEmpty(
                if (isGoodType(item.type)) "暂无平稳驾驶" else "暂无风险行为"
            )
        } else {
            showContent()
        }
        // Runs in every case, so the detail list always matches the chosen bean, even with null
        // data.
        mRiskDetailAdapter.setNewData(detail)
    }

    /**
     * Replaces whatever is on the map with one type's markers. A null list just leaves the map
     * cleared.
     */
    private fun showMarkers(data: List<MarkerInfo>?) {
        clearMarkers()
        mTravelPointManager.clearPolylines()
        data?.forEach { marker ->
            addRouteMarker(aMap, marker)
        }
    }

    /**
     * Points with speed below 7 are left out of the drawn line. For each overspeed record with an
     * end time, the points in its time window form one warning segment, but only when a speed
     * config exists. If any segments were built, the warning style is drawn; otherwise a gradient
     * coloured by the kept speeds is drawn. Either way, the drawing callback takes a screenshot
     * into routeBitmap. start and end are null when no point reaches speed 7.
     */
    fun drawJourney(points: List<Point>?, records: List<RecordRoute>) {
        val latLngs = ArrayList<LatLng>()
        val latLngPoints = ArrayList<List<LatLng>>()
        val speedConfig = MainManager.getType2SpeedConfig()
        val speeds = ArrayList<Float>()
        for (route in records) {
            if (!TextUtils.isEmpty(route.happenTimeEnd) && speedConfig != null) {
                val startTime = DateUtils2.parseEpochSeconds(route.happenTime ?: "")
                val endTime = DateUtils2.parseEpochSeconds(route.happenTimeEnd ?: "")
                val middleLatLngs = ArrayList<LatLng>()
                points?.forEach { p ->
                    val time = p.time / 1000
                    if (time in startTime..endTime) {
                        middleLatLngs.add(
                            CoordinateConverter.convert(p.x, p.y)
                                .let { latLng -> LatLng(latLng[0], latLng[1]) })
                    }
                }
                // addAll(listOf(...)) adds one segment per record, even when its window matched no
                // points.
                latLngPoints.addAll(listOf(middleLatLngs))
            }
        }
        points?.forEachIndexed { _, p ->
            if (p.speed >= 7f) {
                val latLng = CoordinateConverter.convert(p.x, p.y)
                latLngs.add(LatLng(latLng[0], latLng[1]))
                speeds.add(p.speed)
            }
        }
        val start = latLngs.firstOrNull()
        val end = latLngs.lastOrNull()

        if (latLngPoints.isNotEmpty()) {
            // 绘制带超速点的路程图
            mTravelPointManager.drawRouteWithSpeedWarnings(aMap, start, end, latLngs, latLngPoints) {
                viewBinding.mapView?.map?.getMapScreenShot(DrawJourneyWithPointsCallback(this@DrivingRouteDangerousBehaviorActivity))
            }
        } else {
            mTravelPointManager.drawGradientRoute(aMap, start, end, latLngs, speeds) {
                viewBinding.mapView?.map?.getMapScreenShot(DrawJourneyWithoutPointsCallback(this@DrivingRouteDangerousBehaviorActivity))
            }
        }
    }

    /**
     * Builds the same per-record time-window segments as drawJourney, but without the speed-config
     * condition, and hands only those segments to drawOverSpeedPolylines.
     */
    private fun drawOverSpeedJourney(points: List<Point>?, records: List<RecordRoute>) {
        val latLngs = ArrayList<LatLng>()
        val latLngPoints = ArrayList<List<LatLng>>()
        for (route in records) {
            if (!TextUtils.isEmpty(route.happenTimeEnd)) {
                val startTime = DateUtils2.parseEpochSeconds(route.happenTime ?: "")
                val endTime = DateUtils2.parseEpochSeconds(route.happenTimeEnd ?: "")
                val middleLatLngs = ArrayList<LatLng>()
                points?.forEach { p ->
                    val time = p.time / 1000
                    if (time in startTime..endTime) {
                        middleLatLngs.add(
                            CoordinateConverter.convert(p.x, p.y)
                                .let { latLng -> LatLng(latLng[0], latLng[1]) })
                    }
                }
                latLngPoints.addAll(listOf(middleLatLngs))
            }
        }
        points?.forEachIndexed { _, p ->
            if (p.speed >= 7f) {
                val latLng = CoordinateConverter.convert(p.x, p.y)
                latLngs.add(LatLng(latLng[0], latLng[1]))
            }
        }
        mTravelPointManager.drawOverSpeedPolylines(aMap, latLngPoints)
    }

    private fun scrollToType(position: Int) {
        viewBinding.rvRiskType.scrollToCenter(position, 5f)
    }

    /**
     * The map is set up before the lists so that aMap exists when initListeners attaches its click
     * listener. savedBundle keeps the state bundle for later retries of setupMap.
     */
    override fun initView(savedInstanceState: Bundle?) {
        immersionBar
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .autoDarkModeEnable(true)
            .titleBarView(viewBinding.clTop)
            .init()

        savedBundle = savedInstanceState
        setupMap(savedInstanceState)

        val rvRiskType = viewBinding.rvRiskType
        rvRiskType.layoutManager =
            LinearLayoutManager(this@DrivingRouteDangerousBehaviorActivity, RecyclerView.HORIZONTAL, false)
        // The check keeps the spacing decoration from being added twice if this view is set up
        // again.
        if (rvRiskType.itemDecorationCount == 0) {
            rvRiskType.addItemDecoration(
                SpacesItemDecoration(
                    DisplayUtils.dpToPxInt(
                        this@DrivingRouteDangerousBehaviorActivity,
                        6.0
                    )
                )
            )
        }
        rvRiskType.adapter = mRiskTypeAdapter

        val rvRiskDetail = viewBinding.rvRiskDetail
        rvRiskDetail.layoutManager =
            LinearLayoutManager(this@DrivingRouteDangerousBehaviorActivity)
        rvRiskDetail.adapter = mRiskDetailAdapter

        setupBottomSheet()
        updateTabs()
    }

    /**
     * The layout must give bottomSheet a CustomBottomSheetBehavior, or the cast throws. The sizing
     * is posted because the coordinator's height is still 0 before the first layout pass.
     */
    private fun setupBottomSheet() {
        bottomSheet =
            (BottomSheetBehavior.from(viewBinding.bottomSheet)) as CustomBottomSheetBehavior<ShadowLayout>
        bottomSheet?.setScrollingChild(viewBinding.rvRiskDetail)
        viewBinding.rootCoordinator.post { adjustBottomSheet() }
    }

    /**
     * For example, a coordinator 2000 px tall gives an expanded height of 1600, an expandedOffset
     * of 400 and a half-expanded ratio of 0.8. The peek height comes from dp_300.
     */
    private fun adjustBottomSheet() {
        val screenHeight = viewBinding.rootCoordinator.height
        val peek = resources.getDimensionPixelSize(R.dimen.dp_300)
        val expanded = (screenHeight * 0.8f).toInt()
        expandedHeight = expanded
        bottomSheet?.peekHeight = peek
        bottomSheet?.halfExpandedRatio = 0.8f
        bottomSheet?.expandedOffset = screenHeight - expanded
        viewBinding.bottomSheet.layoutParams.height = expanded
        viewBinding.bottomSheet.requestLayout()
    }

    /**
     * The typed reason goes to updateRouteStateWithReason together with the routeView position and
     * the new state. Cancelling sends nothing.
     */
    private fun showApproveDialog(location: Int, state: Int) {
        ApproveDialog.newInstance(
            "行程变更",
            "请填写您的变更理由",
            object : TextInputListener {
                override fun onTextConfirmed(content: String) {
                    routeViewModel.updateRouteStateWithReason(
                        location,
                        state,
                        content
                    )
                }

                override fun onCancel() {
                }
            }
        ).show(supportFragmentManager, "showApproveDialog")
    }

    /**
     * The map is destroyed and the shared holder cleared before super.onDestroy, so the share
     * bitmap and records do not outlive this screen.
     */
    override fun onDestroy() {
        viewBinding.mapView?.onDestroy()
        viewBinding.mapView?.map?.clear()
        RouteDataHolder.clear()
        super.onDestroy()
    }

    /**
     * MapView needs these lifecycle calls forwarded by hand.
     */
    override fun onPause() {
        super.onPause()
        viewBinding.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapView?.onResume()
    }

    /**
     * When isRemindUpdate is set, the state change waits for the dialog's confirm; otherwise it is
     * sent at once.
     */
    private fun changeJourneyType(location: Int, state: Int) {
        if (DrivingPreferences.isRemindUpdate) {
            UpdateJourneyTypeDialog.newInstance(state, object : ConfirmListener {
                override fun onConfirm() {
                    routeViewModel.updateRouteState(location, state)
                }
            }).showSafely(supportFragmentManager, "UpdateJourneyTypeDialog")
        } else {
            routeViewModel.updateRouteState(location, state)
        }
    }

    private fun showRiskDialog(type: Int, speed: String) {
        // Turns a type code into a label used to look up its explanation in analyseList; for
        // example, 13 gives "急刹车". Any code not listed gives null, which falls through to the
        // tired-rule text.
        val analyseType = when (type) {
            1, 13, 14 -> "急刹车"
            2 -> "急加速"
            3 -> "急转弯"
            4 -> "手机分神"
            5 -> "超速"
            6 -> "紧急制动"
            else -> null
        }
        val analyse = analyseType?.let {
            "*${
                analyseList?.firstOrNull { a -> a.analyseType == it }?.analyseExplain
            }"
        } ?: let {
            val tired = analyseList?.firstOrNull { a -> a.analyseType == "疲劳驾驶" }?.analyseExplain
            val tiredTimesText = mutableListOf<Any?>().apply {
                tiredConfig?.dailyTriedTimes?.forEach { config ->
                    add(config.dailyDuration)
                }
            }.joinToString()
            "*${
                String.format(
                    resources.getString(
                        R.string.route_43,
                        tired,
                        tiredConfig?.singleDuration,
                        tiredTimesText,
                        tiredConfig?.timeBegin,
                        tiredConfig?.timeEnd
                    )
                )
            }"
        }
        DangerousDialog.show(
            supportFragmentManager,
            resources.getString(R.string.dialog_1),
            speed,
            analyse
        )
    }

    /**
     * The popup is focusable, so a touch outside closes it. A y offset of -10 pulls it 10 px up
     * over the anchor's bottom edge.
     */
    private fun showPopup(anchor: View, text: String) {
        val popView = LayoutInflater.from(this).inflate(R.layout.pop_layout2, null)
        popView.findViewById<TextView>(R.id.tv_content)?.text = text
        val popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.showAsDropDown(anchor, 0, -10)
    }

    /**
     * Formats the day and night tired durations for the dialog text, and adds the tired rule built
     * from analyseList and tiredConfig in the same way as showRiskDialog's fallback.
     */
    private fun showTiredDialog() {
        val totalFatigueDuration = routeDetail?.tiredTime ?: 0.0
        val totalNightFatigueDuration: Number = routeDetail?.nightTiredTime ?: 0
        val driveTime = formatDuration(totalFatigueDuration.toInt())
        val nightDriveTime = formatDuration(totalNightFatigueDuration.toInt())
        val tiredTimesText = mutableListOf<Any?>().apply {
            tiredConfig?.dailyTriedTimes?.forEach { config ->
                add(config.dailyDuration)
            }
        }.joinToString()
        val tired = analyseList?.firstOrNull { a -> a.analyseType == "疲劳驾驶" }?.analyseExplain
        val rule = String.format(
            resources.getString(
                R.string.route_43,
                tired,
                tiredConfig?.singleDuration,
                tiredTimesText,
                tiredConfig?.timeBegin,
                tiredConfig?.timeEnd
            )
        )
        val title = resources.getString(R.string.dialog_1)
        val describe = String.format(
            resources.getString(R.string.dialog_22),
            driveTime, nightDriveTime,
        )
        DangerousDialog.show(
            supportFragmentManager,
            title, describe, "*疲劳规则$rule",
        )
    }

    /**
     * Holds the activity and one record. A confirmed complaint sends that record's id with the
     * typed text; cancelling sends nothing.
     */
    private class RemarkListener(
        private val activity: DrivingRouteDangerousBehaviorActivity,
        private val recordRoute: RecordRoute
    ) : TextInputListener {
        override fun onTextConfirmed(content: String) {
            activity.routeInfoViewModel.requestComplain(recordRoute.id, content)
        }

        override fun onCancel() {
        }
    }

    /**
     * Tapping the current tab does nothing. Each bean keeps its isSelected flag, so switching back
     * restores the chip chosen before.
     */
    private fun switchTab(index: Int) {
        if (currentTab == index) return
        currentTab = index
        refreshList()
    }

    private fun updateTabs() {
        val isRisk = currentTab == TAB_RISK
        styleTab(viewBinding.tvRiskTab, isRisk)
        styleTab(viewBinding.tvStableTab, !isRisk)
    }

    /**
     * The selected tab is black, bold and 17sp; the other is black60, normal weight and 15sp.
     */
    private fun styleTab(view: TextView, selected: Boolean) {
        view.setTextColor(getColor(if (selected) R.color.black else R.color.black60))
        view.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        view.textSize = if (selected) 17f else 15f
    }

    /**
     * Codes 20, 21 and 22 are the stable-driving types, the same codes buildDangerousLists gives
     * the stable beans.
     */
    private fun isGoodType(type: Int?): Boolean {
        return type == 20 ||
            type == 21 ||
            type == 22
    }

    /**
     * Fills routeView from RouteDataHolder, not from the fetched detail; when the holder has no
     * records, routeView is left as it was.
     */
    private fun refreshRouteView() {
        val records = RouteDataHolder.routeRecords ?: return
        viewBinding.routeView.setRecord(records)
    }

    /**
     * Runs from initView and again on each accepted status-layout tap. Each run calls onCreate,
     * fetches the map again and replaces the load and camera listeners.
     */
    fun setupMap(savedInstanceState: Bundle?, state: Boolean = false) {
        viewBinding?.mapView?.onCreate(savedInstanceState)
        // 初始化地图对象
        aMap = viewBinding?.mapView?.map
        aMap?.let { map ->
            val uiSettings = map.uiSettings
            // 1. 隐藏3D楼块
            map.showBuildings(false)
            // 2. 移动地图Logo
            uiSettings.logoBottomMargin = DisplayUtils.dpToPxInt(
                this@DrivingRouteDangerousBehaviorActivity,
                50.0
            )
            // 3. 隐藏比例尺
            uiSettings.isScaleControlsEnabled = false
            // 4. 隐藏缩放按钮
            uiSettings.isZoomControlsEnabled = false
            // 监听地图加载完成事件，加载完成后请求行程详情
            map.setOnMapLoadedListener {
                // From here on, each finished camera move captures a screenshot. The loading
                // dialog stays up until the detail collector dismisses it.
                mapLoaded = false
                showPD()
                routeViewModel.queryJourneyDetail(id)
            }
            // 添加相机位置改变监听
            map.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChange(position: CameraPosition?) {
                }

                // Taking a screenshot after every settled camera move keeps routeBitmap matching
                // what the map currently shows, for example after a row tap moves the camera.
                override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                    LogUtils.debug("did_driving", "onCameraChangeFinish")
                    if (!mapLoaded) {
                        viewBinding.mapView?.map?.getMapScreenShot(
                            DrawJourneyWithoutPointsCallback(
                                this@DrivingRouteDangerousBehaviorActivity
                            )
                        )
                    }
                }
            })
        }
    }

    /**
     * Skips a null marker or empty coordinates, then parses the stored strings and converts them
     * the same way as the track points. The marker icon is drawn from the layout_rra_marker view
     * with the info's localRes image. The result is recorded in markers so clearMarkers can remove
     * it later.
     */
    private fun addRouteMarker(
        aMap: AMap?,
        markerInfo: MarkerInfo?
    ) {
        if (markerInfo == null) return
        val lat = markerInfo.latitude
        val lng = markerInfo.longitude
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) return

        // 加个判空，避免转换错误
        val latLngArray = CoordinateConverter.convert(
            lat?.toDouble() ?: 0.0,
            lng?.toDouble() ?: 0.0
        )
        if (latLngArray.size < 2) return
        val markerLayout = layoutInflater.inflate(R.layout.layout_rra_marker, null)
        markerLayout.findViewById<AppCompatImageView>(R.id.ic_mark_bg)
            ?.setImageResource(markerInfo.localRes)
        // 创建BitmapDescriptor对象
        val bitmapDescriptor = BitmapDescriptorFactory.fromView(markerLayout)

        // 添加新的标记到地图
        val marker = aMap?.addMarker(
            MarkerOptions()
                .position(
                    LatLng(
                        latLngArray[0],
                        latLngArray[1]
                    )
                )
                .icon(bitmapDescriptor)
        )
        markers.add(marker)
    }

    /**
     * Removes every recorded marker from the map, then empties the list so the next draw starts
     * fresh.
     */
    private fun clearMarkers() {
        markers.forEach { marker: Marker? ->
            marker?.remove()
        }
        markers.clear()
    }

    /**
     * Only the single-argument screenshot callback stores the bitmap; the overload with a status
     * does nothing.
     */
    private class DrawJourneyWithoutPointsCallback(
        private val activity: DrivingRouteDangerousBehaviorActivity
    ) :
        AMap.OnMapScreenShotListener {
        // 保存地图截图，用于分享
        override fun onMapScreenShot(bitmap: Bitmap?) {
            activity.routeBitmap = bitmap
        }

        override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
        }
    }

    /**
     * Same behaviour as DrawJourneyWithoutPointsCallback; it is used after the warning-segment
     * route is drawn.
     */
    private class DrawJourneyWithPointsCallback(
        private val activity: DrivingRouteDangerousBehaviorActivity
    ) :
        AMap.OnMapScreenShotListener {
        // 保存地图截图，用于分享
        override fun onMapScreenShot(bitmap: Bitmap?) {
            activity.routeBitmap = bitmap
        }

        override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
        }
    }
}
