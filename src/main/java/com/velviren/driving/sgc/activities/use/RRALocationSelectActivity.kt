/*
 * Lets the user pick a place, either from text suggestions or from points of interest near the map
 * centre, and hands it back as an AddressInfo posted on RxNPBusUtils before finishing. The
 * activity is the map's LocationSource, so the map calls activate and deactivate, and each fix is
 * fed to it through onLocationChanged. The last successful fix is kept in location. Its city
 * scopes the text suggestions, and until it exists, camera moves start no POI search. initData
 * draws either a stored route plan or a filtered point track from RouteStore, and the bottom sheet
 * snaps between three heights by tracking its own last state.
 */
package com.velviren.driving.sgc.activities.use

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.cactus.core.net.driving.bean.Point
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.CoreApp
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityRralocationSelectBinding
import com.velviren.driving.manager.RouteStore
import com.velviren.driving.mvvm.bean.AddressInfo
import com.velviren.driving.ui.adapter.common.PoiAdapter
import com.velviren.driving.ui.adapter.common.SuggestionAdapter
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.RouteDrawer
import com.velviren.stepcounter.utils.CoordinateConverter
import com.velviren.stepcounter.utils.LogUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.driving.prefs.DrivingPreferences
import route.RoutePlanner
import permission.LocationPermissionHelper
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 位置选择
 */
class RRALocationSelectActivity :
    BaseActivity<ActivityRralocationSelectBinding>(ActivityRralocationSelectBinding::inflate),
    LocationSource,
    AMapLocationListener,
    AMap.OnCameraChangeListener,
    PoiSearchV2.OnPoiSearchListener {

    // 定位客户端
    private var locationClient: AMapLocationClient? = null

    // 高德地图实例
    private var aMap: AMap? = null

    // 定位监听器，用于更新地图定位显示
    private var locationListener: LocationSource.OnLocationChangedListener? = null

    // 地图定位配置选项
    private var locationOption: AMapLocationClientOption? = null

    // 半展开时占屏比例
    private var halfExpandedRatio = 0.3f

    // 最近一次地图相机位置
    private var cameraPosition: CameraPosition? = null

    // 底部弹框当前状态
    private var bottomSheetState: Int = BottomSheetBehavior.STATE_EXPANDED


    /**
     * Set by loadRoutePlan to the planner that draws the stored route plan; stays null when
     * RouteStore has no plan.
     */
    private var routeOverlay: RoutePlanner? = null

    //显示当前定位
    private val isShowLocation by lazy {
        // Read once on first access and defaults to true when the intent has no such extra. It
        // decides whether the location dot is styled and moved, and whether the location client
        // stops after one fix.
        intent.getBooleanExtra("isShowLocation", true)
    }

    /**
     * 点击搜索框时检查定位权限
     */
    private fun checkLocationPermission(it: Any) {
        // A missing permission only shows a toast; when permission is granted the method does
        // nothing further.
        if (!LocationPermissionHelper.hasLocationPermission(this)) {
            ToastUtils.show(this, "位置权限未开启")
            return
        }
    }

    /**
     * Filled only from a stored route plan, with 0.0 standing in for a missing latitude or
     * longitude.
     */
    var startLatLng: LatLng? = null

    var endLatLng: LatLng? = null

    /**
     * Only fixes with errorCode 0 are stored here. While null, camera moves trigger no POI search
     * and text suggestions use the fallback city.
     */
    private var location: AMapLocation? = null

    // bottomsheet滑动偏移量
    private var slideOffset = 0f


    /**
     * Both lists are created on first use, which happens in initBottomSheet and the click
     * listeners.
     */
    private val suggestionAdapter: SuggestionAdapter by lazy {
        SuggestionAdapter()
    }

    private val poiAdapter: PoiAdapter by lazy {
        PoiAdapter()
    }

    // 行程轨迹绘制
    private val travelPointManager by lazy {
        RouteDrawer()
    }

    /**
     * 初始化地图
     */
    private fun initMap(savedInstanceState: Bundle?) {
        // 1. 在Activity的onCreate方法中调用MapView的onCreate方法
        viewBinding.mapview?.onCreate(savedInstanceState)

        // 2. 获取aMap实例
        aMap = viewBinding.mapview?.map

        // 3. 如果aMap实例不为null，则进行地图设置
        aMap?.let { map ->
            map.uiSettings.isRotateGesturesEnabled = false
            // 放大缩放级别
            map.moveCamera(CameraUpdateFactory.zoomBy(6f))
            // 4. 调用私有方法来设置地图
            setupMap(map)
        }
    }

    /**
     * A stored plan wins over the raw point list, and only one of the two is ever drawn per call.
     */
    private fun loadRoutePlan() {
        val routePlanResult = RouteStore.routePlanResult
        if (routePlanResult != null) {
            val startPoint = routePlanResult.startPoint
            val endPoint = routePlanResult.endPoint
            val routeLines = routePlanResult.routeLines
            // A missing start or end point becomes latitude 0, longitude 0.
            startLatLng = LatLng(startPoint?.latitude ?: 0.0, startPoint?.longitude ?: 0.0)
            endLatLng = LatLng(endPoint?.latitude ?: 0.0, endPoint?.longitude ?: 0.0)
            // 导航时候是驾车
            val routePlanner = RoutePlanner(
                this, aMap, routeLines, routePlanResult.startPoint, routePlanResult.endPoint, null
            )
            routeOverlay = routePlanner
            // The plan is drawn without node icons and in a single colour. Calling removeFromMap
            // first clears anything this planner has already drawn, so addToMap does not stack
            // overlays. zoomToSpan then fits the camera to the route.
            routePlanner.setNodeIconVisibility(false)
            routePlanner.setColorfulLine(false)
            routePlanner.removeFromMap()
            routePlanner.addToMap()
            routePlanner.zoomToSpan()
            // Returning here keeps the point track from being drawn over a stored plan.
            return
        }

        // 如果没有已规划好的线路，则从坐标列表绘制
        val points = RouteStore.points
        // A null or empty point list draws nothing.
        if (points?.isNotEmpty() == true) {
            drawJourney(points)
        }
    }

    /**
     * 初始化 bottomsheet 底部弹框
     */
    private fun initBottomSheet() {

        // 获取底部弹框实例，并设置基础参数
        val bottomSheetBehavior = BottomSheetBehavior.from(viewBinding.clRate)
        bottomSheetBehavior.isHideable = false // 是否隐藏, 默认false
        // peekRatio is a property initialised at construction, so it is already 0.3 here. On a
        // 2000 px tall screen the collapsed height is 2000 * 0.3 = 600 px.
        bottomSheetBehavior.peekHeight = (DisplayUtils.getScreenHeight(this) * peekRatio).toInt() // 设置默认高度
        bottomSheetBehavior.halfExpandedRatio = halfExpandedRatio
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED // 半展开状态

        // The library reports slideOffset as 0 at the collapsed height and 1 when fully expanded.
        // onSlide records the latest value so the settle logic below can decide where to snap.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                this@RRALocationSelectActivity.slideOffset =
                    slideOffset
            }

            override fun onStateChanged(bottomSheet: View, state: Int) {
                when {
                    state == BottomSheetBehavior.STATE_SETTLING -> {
                        if (bottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
                            // From expanded, any drag that leaves the sheet below full height, for
                            // example offset 0.9, snaps it to half expanded.
                            if (slideOffset < 1) {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                                bottomSheetState = BottomSheetBehavior.STATE_HALF_EXPANDED
                            }
                        } else if (bottomSheetState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                            // From half expanded, offset 0.5 goes to expanded and 0.2 to
                            // collapsed. An offset of exactly 0.3 matches neither check and lets
                            // the library finish its own settle.
                            if (slideOffset > halfExpandedRatio) {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                                bottomSheetState = BottomSheetBehavior.STATE_EXPANDED
                            }
                            if (slideOffset < halfExpandedRatio) {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                                bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED
                            }
                        } else if (bottomSheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                            // From collapsed, any offset above peekRatio (0.3) moves the sheet up
                            // to half expanded.
                            if (slideOffset > peekRatio) {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                                bottomSheetState = BottomSheetBehavior.STATE_HALF_EXPANDED
                            }
                        }
                    }
                }
            }
        })

        //搜索结果
        viewBinding.rvSug.run {
            // Text suggestions from the search box are shown here; the list starts out without
            // data.
            layoutManager = LinearLayoutManager(this@RRALocationSelectActivity)
            adapter = suggestionAdapter
        }

        //默认的地址
        viewBinding.rvPoi.run {
            // POI results from the camera-centred search are shown here.
            layoutManager = LinearLayoutManager(this@RRALocationSelectActivity)
            adapter = poiAdapter
        }

    }


    /**
     * Used both as the share of screen height for the peek and as the threshold for leaving the
     * collapsed state.
     */
    private var peekRatio = 0.3f

    /**
     * 设置地图定位及UI
     */
    private fun setupMap(map: AMap) {

        // 为地图设置定位资源，以便能够处理定位功能
        map.setLocationSource(this)

        // 获取或者设置地图的UiSettings实例，以配置UI元素
        val uiSettings = map.uiSettings

        // 禁用我的位置按钮
        uiSettings.isMyLocationButtonEnabled = false

        // 禁用缩放控件
        uiSettings.isZoomControlsEnabled = false

        // 获取或者设置我的位置图标的样式
        val myLocationStyle = MyLocationStyle().apply {
            // 设置我的位置图标
            myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point))
            // 设置精度圈边框和填充色（透明）
            strokeColor(Color.argb(0, 0, 0, 0))
            // A zero width and a fully transparent fill hide the accuracy circle around the
            // location icon.
            strokeWidth(0f)
            radiusFillColor(Color.argb(0, 0, 0, 0))
        }

        // 允许地图显示我的位置
        map.isMyLocationEnabled = true

        // When false, the location layer is still enabled and activate still runs, but no custom
        // icon or locate type is applied.
        if (isShowLocation) {
            // 设置我的位置的样式
            map.myLocationStyle = myLocationStyle
            // 设置我的位置的显示类型（自动定位并且显示当前位置）
            map.setMyLocationType(AMap.LOCATION_TYPE_LOCATE)
        }

        // Every time the camera settles, onCameraChangeFinish runs and may start a POI search.
        map.setOnCameraChangeListener(this)
    }

    /**
     * 激活地图定位功能
     *
     * @param onLocationChangedListener 定位变化监听器，用于当定位位置发生变化时接收通知
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
        // 设置定位监听器，用于接收定位变化的回调
        locationListener = onLocationChangedListener
        // 初始化定位客户端，如果尚未初始化
        if (locationClient == null) {
            // The client is built only once. If construction throws, the stack trace is printed
            // and no fixes arrive until a later activate succeeds. With isShowLocation true,
            // setOnceLocation stops the client after one fix; otherwise it keeps reporting.
            try {
                // 设置 API KEY
                AMapLocationClient.setApiKey(DrivingPreferences.apiKey)
                // 实例化定位客户端
                locationClient = AMapLocationClient(CoreApp.CONTEXT)
                // 实例化定位配置
                locationOption = AMapLocationClientOption()

                // 设置定位客户端的定位监听器
                locationClient?.setLocationListener(this)
                // 设置定位模式为高精度模式
                locationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                // 设置是否只定位一次
                locationOption?.setOnceLocation(isShowLocation)
                // 将配置应用到定位客户端
                locationClient?.setLocationOption(locationOption)
                // 启动定位
                locationClient?.startLocation()
            } catch (e: Exception) {

                e.printStackTrace()
            }
        }
    }
    /**
     * Clearing the listener makes onLocationChanged ignore late fixes. Nulling the client lets the
     * next activate build a fresh one.
     */
    override fun deactivate() {
        locationListener = null
        if (locationClient != null) {
            locationClient!!.stopLocation()
            locationClient!!.onDestroy()
        }
        locationClient = null
    }
    @SuppressLint("CheckResult")
    override fun initListeners() {
        // Each non-empty edit starts its own asynchronous tip request. Clearing the text returns
        // early and leaves the last suggestions on screen.
        viewBinding.etLocation?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null || TextUtils.isEmpty(s.toString())) return

                // Without a stored fix the query uses the fixed fallback city; cityLimit = false
                // still lets results come from other cities.
                val cityName = location?.city ?: "北京"

                // Only a fix that reports an empty city string skips the request.
                if (!TextUtils.isEmpty(cityName)) {
                    val inputTipsQuery = InputtipsQuery(s.toString(), cityName)
                    inputTipsQuery.cityLimit = false // 是否限制城市
                    val inputTips = Inputtips(this@RRALocationSelectActivity, inputTipsQuery)
                    inputTips.setInputtipsListener(object : Inputtips.InputtipsListener {
                        override fun onGetInputtips(list: MutableList<Tip>?, code: Int) {
                            // Tips without coordinates are dropped, because an AddressInfo needs a
                            // point. An empty result leaves the previous list and its visibility
                            // unchanged.
                            val tipList = list?.filter { it.point != null }
                            if (!tipList.isNullOrEmpty()) {
                                viewBinding.rvSug?.visibility = View.VISIBLE
                                suggestionAdapter.setNewData(tipList)
                            }
                        }
                    })
                    inputTips.requestInputtipsAsyn()
                }

            }
        })
        // Taps within one second after the first are dropped. A tap only checks the location
        // permission.
        viewBinding.flSearch.clicks().throttleFirst(1, TimeUnit.SECONDS) // 设置1秒内只允许点击一次
            .subscribe { checkLocationPermission(it) }
        // The result goes back through the event bus instead of an activity result, so the caller
        // must already be subscribed for AddressInfo.
        suggestionAdapter.setOnItemChildClickListener { adapter, _, position ->

            val tip = adapter.data[position] as Tip

            // The name and the coordinates come from the tapped tip.
            val addressInfo = AddressInfo().apply {
                this.latitude = tip.point?.latitude
                this.longitude = tip.point?.longitude
                this.address = tip.name
            }

            RxNPBusUtils.post(addressInfo)

            finish()
        }

        // Works like the suggestion click, but uses the POI title as the address.
        poiAdapter.setOnItemChildClickListener { adapter, _, position ->

            val poiItem = adapter.data[position] as PoiItemV2

            val addressInfo = AddressInfo().apply {
                this.latitude = poiItem.latLonPoint?.latitude
                this.longitude = poiItem.latLonPoint?.longitude
                this.address = poiItem.title
            }

            RxNPBusUtils.post(addressInfo)

            finish()
        }
    }

    /**
     * initMap must run first so MapView.onCreate gets the saved state before the map is
     * configured.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 初始化地图
        initMap(savedInstanceState)
        // 初始化底部组件
        initBottomSheet()
    }

    override fun getTitleTitle(): String {
        return "位置选择"
    }

    override fun initData() {
        // 已有算好的导航线路
        loadRoutePlan()
    }

    /**
     * Fixes that arrive after deactivate, or null fixes, are ignored. A good fix is stored even
     * when isShowLocation is false, so search still works but the dot stays put.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (locationListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.errorCode == 0) {
                location=aMapLocation
                if (isShowLocation) {
                    locationListener?.onLocationChanged(aMapLocation) // 显示系统小蓝点
                }
            } else {
                // A failed fix keeps the previous location and only logs the error code and
                // message.
                LogUtils.debug("AmapErr","定位失败,${aMapLocation?.errorCode}: ${aMapLocation?.errorInfo}")
            }
        }
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
        // 暂不使用
    }

    /**
     * The camera position is stored before the fix check, so it is kept even while no search runs.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {

        // The map centre when the camera last settled.
        this.cameraPosition = cameraPosition
        // The POI search waits for the first successful fix.
        if (location == null) {
            return
        }

        // Empty keyword, type and city, together with a bound, ask for any POI around the centre.
        val query = PoiSearchV2.Query("", "", "")// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.pageSize = 20// 设置每页最多返回多少条poiitem
        query.pageNum = 1
        val poiSearch = PoiSearchV2(this, query)
        // A null camera target makes the search centre 0,0.
        val latLonPoint = LatLonPoint(cameraPosition?.target?.latitude ?: 0.0, cameraPosition?.target?.longitude ?: 0.0)
        // The radius is in metres, so results come from within 10 km of the map centre.
        val searchBound = PoiSearchV2.SearchBound(latLonPoint, 10000)  //第一个参数表示搜索的中心点，第二个参数表示搜索半径
        poiSearch.bound = searchBound
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()

    }

    /**
     * A null or empty result leaves the previous POI list on screen.
     */
    override fun onPoiSearched(poiResult: PoiResultV2?, code: Int) {
        poiResult?.pois?.let {
            if (it.isNotEmpty()) {
                poiAdapter.setNewData(it)
            }
        }
    }

    /**
     * Only list searches are started, so single-item results are not handled.
     */
    override fun onPoiItemSearched(poiItem: PoiItemV2?, code: Int) {
        // 暂不使用
    }

    /**
     * MapView has to receive the activity's lifecycle calls; onResume, onPause,
     * onSaveInstanceState and onDestroy forward them here.
     */
    override fun onResume() {
        super.onResume()
        viewBinding.mapview?.onResume()
    }

    /**
     * 绘制行驶轨迹（只取速度不低于7的点）
     */
    private fun drawJourney(points: List<Point>?) {
        // Only points with speed of at least 7 are kept. Each x, y pair is converted back with
        // CoordinateConverter, and index 0 of the result is read as latitude and index 1 as
        // longitude.
        val travelLatLng = ArrayList<LatLng>()
        points?.forEach {
            if (it.speed >= 7) {
                val infoArray = CoordinateConverter.convertBack(it.x, it.y)
                val latLng = LatLng(infoArray[0], infoArray[1])
                travelLatLng.add(latLng)
            }
        }
        // If no point passes the speed filter, start and end are null while drawRouteWithMarkers
        // is still called with an empty list.
        val startPoint= if (travelLatLng.isNotEmpty()) travelLatLng.first() else null
        val endPoint  = if (travelLatLng.isNotEmpty()) travelLatLng.last() else null
        travelPointManager.drawRouteWithMarkers(aMap,startPoint,endPoint,travelLatLng){
               // Once drawing completes, a map screenshot is requested.
               viewBinding.mapview.map?.getMapScreenShot(object :AMap.OnMapScreenShotListener{
                   override fun onMapScreenShot(bitmap: Bitmap?) {
                   }

                   override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
                   }

               })
        }
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mapview?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewBinding.mapview?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The map is destroyed before super.onDestroy.
        viewBinding.mapview?.onDestroy()
        super.onDestroy()
    }

}
