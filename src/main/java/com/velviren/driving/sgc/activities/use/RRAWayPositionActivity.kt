/*
 * Lets the user enter a start, an end and optional via points, plans a driving route for them with
 * the AMap search SDK, shows the route with the weather of the cities along it, and uploads the
 * route as a text file. Typed keywords go through input tips into the suggestion list, and a
 * picked tip fills the top search view. That view's points go to planRoute, whose asynchronous
 * answer stores the first drive path and starts searchButtonProcess. searchButtonProcess gathers
 * the route's cities and sends one weather request per city, and the events collector counts the
 * answers until it can aggregate them. The activity also acts as the map's LocationSource, so the
 * map drives its one-shot location client.
 */
package com.velviren.driving.sgc.activities.use

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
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
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.RoutePointBean
import com.gyf.cactus.core.bean.WeatherBeanInfo
import com.gyf.cactus.core.net.driving.bean.MarkerInfo
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonMessageDialog
import com.velviren.driving.databinding.ActivityWayPositionBinding
import com.velviren.driving.mvvm.bean.SearchWeatherBean
import com.velviren.driving.mvvm.viewmodel.WeatherViewModel
import com.velviren.driving.ui.adapter.common.SuggestionAdapter
import com.velviren.driving.ui.adapter.common.WeatheAdapter
import com.velviren.driving.utils.CityLookup
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.CoordinateConverter
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.LogUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.device.FileUtils
import app.driving.prefs.DrivingPreferences
import app.listener.DecisionListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import route.RoutePlanner
import permission.LocationPermissionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Serves as both the map's location source and the location client's listener, so a fix flows from
 * the AMapLocationClient through onLocationChanged to the map's listener.
 */
class RRAWayPositionActivity :
    BaseActivity<ActivityWayPositionBinding>(ActivityWayPositionBinding::inflate), LocationSource,
    AMapLocationListener {

    /**
     * Set by the map in activate and cleared in deactivate; while it is null, location fixes are
     * dropped.
     */
    private var locationListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Created lazily on the first activate and destroyed and nulled in deactivate, so the next
     * activate builds a fresh client.
     */
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    private var startPoint: LatLonPoint? = null
    private var endPoint: LatLonPoint? = null
    /**
     * Start and end beans come from the first and last entries of the last list given to planRoute
     * and feed the route preview.
     */
    internal var startBean: RoutePointBean? = null
    internal var endBean: RoutePointBean? = null
    /**
     * Answers received in the current weather batch; searchButtonProcess resets it to zero before
     * it sends a new batch.
     */
    internal var weatherResponseCount = 0
    /**
     * Number of city weather requests sent in the current batch, one per distinct city.
     */
    internal var weatherRequestCount: Int = 0
    internal var routeOverlay: RoutePlanner? = null
    /**
     * Holds only the middle (via) points of the last route that passed validation, used for the
     * via-point markers.
     */
    internal var wayPoints: List<RoutePointBean?>? = null
    /**
     * The full point list from the last planRoute call, kept so the strategy callback can replan
     * the same points with another type.
     */
    private var routePoints: List<RoutePointBean>? = null
    internal var selectedDrivePath: DrivePath? = null
    /**
     * Index of the search row that asked for input tips, so a tapped suggestion is written back
     * into that same row.
     */
    private var tipPosition: Int = 0
    internal var driveResult: DriveRouteResult? = null
    private var routeSearch: RouteSearch? = null

    internal val weatherAdapter by lazy { WeatheAdapter() }

    /**
     * Accumulates weather results for the current batch and is cleared whenever
     * searchButtonProcess starts a new one.
     */
    internal val weatherInfos = mutableListOf<WeatherBeanInfo>()

    internal val userViewModel by viewModels<UserViewModel>()

    internal var aMap: AMap? = null

    internal val weatherViewModel by viewModels<WeatherViewModel>()

    /**
     * Trip start time from the launching intent, or an empty string if none was passed; it is sent
     * with every weather request and with the aggregation.
     */
    private val startTime by lazy { intent.getStringExtra("startTime") ?: "" }

    val suggestionAdapter by lazy { SuggestionAdapter() }


    override fun getTitleTitle(): String = ""

    override fun isShowTitle(): Boolean = false

    override fun statusBarColor(): Int = R.color.transparent


    /**
     * Seeds the top search view with a start row and an end row as placeholders and starts two
     * lifecycle-bound collectors for weather output.
     */
    override fun initData() {
        val editPoints = mutableListOf<RoutePointBean>()
        editPoints.add(RoutePointBean().apply { isStart = true; content = "请输入起点" })
        editPoints.add(RoutePointBean().apply { isEnd = true; content = "请输入终点" })
        viewBinding.rraTopSearchPoint.setupData(true, editPoints)

        // repeatOnLifecycle stops the collection when the activity drops below STARTED and
        // restarts it on return, and collectLatest cancels a block still running when a new value
        // arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                weatherViewModel.weatherAndDisasterFlow.collectLatest {
                    // 聚合完成后回调
                    weatherAdapter.setNewInstance(it)
                }
            }
        }


        // Each event from a per-city weather request ends up here, so this block counts the
        // answers against weatherRequestCount.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                weatherViewModel.events.collectLatest {
                    when (it) {
                        is WeatherViewModel.WeatherEvent.Success -> {
                            val data = it.data ?: return@collectLatest
                            weatherInfos += data
                        }

                        is WeatherViewModel.WeatherEvent.Error -> {
                        }
                    }

                    // Example: with 3 cities requested, the third counted answer makes 3 >= 3 and
                    // starts the aggregation.
                    weatherResponseCount += 1
                    // Draws the planned route and its summary; fills the list once all have answered.
                    WeatherInfoCollector(this@RRAWayPositionActivity).emit(null)
                    // Aggregation runs once every requested city has answered. A
                    // Success whose data is null returns early and is not counted, and
                    // Error events advance the count without adding data.
                    if (weatherResponseCount >= weatherRequestCount) {
                        // 聚合完成
                        weatherViewModel.aggregateWeatherAndDisaster(
                            weatherInfos, startTime
                        )
                    }
                }
            }
        }

    }

    /**
     * The Rx click subscriptions return disposables that are not kept, which the lint suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.apply {
            // The preview view takes three callbacks in order: re-edit, close and strategy change.
            rraLocationPreview.setListeners(
                {
                    // 重新编辑：显示顶部输入框。
                    // 先检查位置权限
                    if (LocationPermissionHelper.hasLocationPermission(this@RRAWayPositionActivity)) {
                        viewBinding.rraLocationPreview.hide()
                        viewBinding.rvSug.hide()
                        viewBinding.rraTopSearchPoint.show()
                    } else {
                        // Without permission the re-edit is refused and a dialog asks for it, with
                        // ExitDialogListener handling the user's choice.
                        showMessageDialog(
                            "温馨提示",
                            "我们需要您的位置权限用于获取行程起终点，以便绘制行程轨迹，是否同意?",
                            ExitDialogListener(this@RRAWayPositionActivity)
                        )
                    }
                }, // viewStatusChangeListener
                {
                    finish()
                }, // closeListener
                { type ->
                    viewBinding.mapView.map?.clear()
                    // Replans the same stored points with the chosen strategy type; the map is
                    // cleared first so the old route does not stay drawn.
                    planRoute(routePoints, type)
                }   // strategyCallback

            )

            suggestionAdapter.setOnItemChildClickListener { adapter, view, position ->
                onSuggestionClick(adapter, view, position)
            }

            // The safe call means the listener is attached only if routeSearch already exists when
            // this runs; initRouteSearch creates it.
            routeSearch?.setRouteSearchListener(object : RouteSearch.OnRouteSearchListener {
                override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {
                    // 1000 is the search SDK's success code; any other code closes the dialog and
                    // names the code.
                    if (errorCode == 1000) {
                        // A success code with no result or no path list counts as "no data": the
                        // progress dialog is closed and a toast says nothing was found.
                        if (result == null || result.paths == null) {
                            dismissPD()
                            ToastUtils.show(
                                this@RRAWayPositionActivity,
                                "对不起，没有搜索到相关数据！"
                            )
                            return
                        }
                        // Only the first returned path is used; clearing the map and hiding
                        // suggestions before searchButtonProcess leaves room for the new route and
                        // its markers.
                        if (result.paths.size > 0) {
                            aMap?.clear()
                            viewBinding.rvSug.hide()
                            driveResult = result
                            val drivePath = driveResult?.paths?.get(0)
                            if (drivePath != null) {
                                selectedDrivePath = drivePath
                                searchButtonProcess()
                            }
                        } else {
                            dismissPD()
                            ToastUtils.show(
                                this@RRAWayPositionActivity,
                                "对不起，没有搜索到相关数据！"
                            )
                        }
                    } else {
                        dismissPD()
                        ToastUtils.show(this@RRAWayPositionActivity, "未知错误：$errorCode")
                    }
                }

                override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {

                }

                override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {

                }

                override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {

                }

            })

            // 顶部搜索点的回调
            viewBinding.rraTopSearchPoint.setListeners(
                { position, keyWord ->
                    // sugListener
                    if (!LocationPermissionHelper.hasLocationPermission(this@RRAWayPositionActivity)) {
                        ToastUtils.show(this@RRAWayPositionActivity, "位置权限未开启")
                        return@setListeners
                    }
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtils.show(this@RRAWayPositionActivity, "输入的内容为空")
                        return@setListeners
                    }
                    // 上一次搜索的类型 (起点or终点 or途经点)
                    tipPosition = position
                    // The empty city together with cityLimit false asks for tips that are not
                    // restricted to one city.
                    val query = InputtipsQuery(keyWord, "")
                    query.cityLimit = false
                    val inputTips = Inputtips(this@RRAWayPositionActivity, query)
                    // The tips answer is handled by InputTipsListener, which receives this
                    // activity.
                    inputTips.setInputtipsListener(
                        InputTipsListener(
                            this@RRAWayPositionActivity,
                        )
                    )
                    inputTips.requestInputtipsAsyn()
                },  // sugListener
                { points ->
                    // searchListener
                    planRoute(points, 0)
                },// searchListener
                {
                    // viewChangeListener
                    viewBinding.rraTopSearchPoint.hide()
                    viewBinding.rvSug.hide()
                    viewBinding.rraLocationPreview.show()
                }
            )

            // throttleFirst lets through the first tap and ignores further taps for one second, so
            // a double tap cannot start two uploads.
            btnWayConfirm.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    uploadRouteFile()
                }

            clPermission.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    showLocationPermissionTip()
                }
        }
    }

    /**
     * Sets up both lists, creates the route search and then the map; the map must get onCreate
     * here before the other lifecycle forwards below.
     */
    override fun initView(savedInstanceState: Bundle?) {

        viewBinding.rvSug.layoutManager = LinearLayoutManager(this)
        viewBinding.rvSug.adapter = suggestionAdapter

        viewBinding.rvWeather?.layoutManager = LinearLayoutManager(this)
        viewBinding.rvWeather?.adapter = weatherAdapter
        initRouteSearch()
        initMap(savedInstanceState)
        // The uploaded route file's answer stores the route and hands it to the use forms: RouteSubmitCollector.kt
        lifecycleScope.launch { collectRouteFlow(Lifecycle.State.STARTED) }
    }

    /**
     * Guards against an empty list or a stale position before indexing, and acts only on Tip
     * items, passing the row remembered in tipPosition.
     */
    private fun onSuggestionClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        viewBinding.rvSug.hide()
        if (adapter.data.isNullOrEmpty() || adapter.data.size <= position) return
        val item = adapter.data[position]
        when (item) {
            is Tip -> {
                viewBinding.rraTopSearchPoint.onTipSelected(tipPosition, item)
            }
        }
        viewBinding.rvSug.hide()
    }

    /**
     * mapView.onCreate must run before map is read; setupMap runs only if the map is available.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        viewBinding.mapView.onCreate(savedInstanceState)
        viewBinding.mapView.map?.let { map ->
            aMap = map
            aMap?.moveCamera(CameraUpdateFactory.zoomBy(6f))
            setupMap(map)
        }
    }

    // 申请定位权限，授权后开始定位
    fun requestLocationPermission() {
        XXPermissions.with(this)
            .permission("android.permission.ACCESS_COARSE_LOCATION")
            .permission("android.permission.ACCESS_FINE_LOCATION")
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // When the user chose not to be asked again, the system dialog cannot appear,
                    // so the app settings screen is opened instead.
                    if (doNotAskAgain) {
                        LocationPermissionHelper.openAppSettings(this@RRAWayPositionActivity)
                    }
                }

                override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                    locationClient?.startLocation()
                }
            })
    }

    /**
     * Registering this activity as the location source and enabling the my-location layer makes
     * the map call activate, which starts locating.
     */
    private fun setupMap(aMap: AMap) {
        // 设置定位监听
        aMap.setLocationSource(this)
        // 设置缩放按钮,比例尺
        val uiSettings = aMap.uiSettings
        uiSettings.isScaleControlsEnabled = false
        uiSettings.isZoomControlsEnabled = false
        aMap.showBuildings(false)
        // 自定义定位小蓝点
        val myLocationStyle = MyLocationStyle().apply {
            val bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.gps_point)
            myLocationIcon(bitmapDescriptor)
            // 设置定位的精度场效果圈场线框颜色
            strokeColor(Color.argb(0, 0, 0, 0))
            // 设置定位的精度场效果面颜色
            radiusFillColor(Color.argb(0, 0, 0, 0))
            // 设置定位的精度场效果圈线框宽度
            strokeWidth(0f)
        }
        aMap.myLocationStyle = myLocationStyle
        // 设置为 true 表示启动显示定位蓝点，false 表示隐藏定位蓝点并不进行定位，默认是 false。
        aMap.isMyLocationEnabled = true
        // 设置定位图层显示模式
        aMap.setMyLocationType(1)
    }

    /**
     * The permission banner is rechecked on every resume, so it hides after the user grants
     * permission in the system settings and comes back.
     */
    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
        if (LocationPermissionHelper.hasLocationPermission(this@RRAWayPositionActivity)) {
            viewBinding.clPermission.hide()
        } else {
            viewBinding.clPermission.show()
        }
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mapView.onPause()
    }

    /**
     * Map, location client and bus registration are released before super.onDestroy, while the
     * view binding still refers to live views.
     */
    override fun onDestroy() {
        viewBinding.mapView.onDestroy()
        locationClient?.onDestroy()
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewBinding.mapView.onSaveInstanceState(outState)
    }

    /**
     * The API key is set before the client is built; the client then takes the application context
     * from App.instance and one-shot high-accuracy options.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        locationListener = listener
        if (locationClient == null) {
            try {
                AMapLocationClient.setApiKey(DrivingPreferences.apiKey)
                locationClient = AMapLocationClient(App.instance)
                locationOption = AMapLocationClientOption()
                //设置定位监听
                locationClient?.setLocationListener(this)
                locationOption?.apply {
                    //设置为高精度定位模式
                    locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    //设置是否只定位一次,默认为false
                    isOnceLocation = true
                }
                locationClient?.setLocationOption(locationOption)
                // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗,
                // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms）,并且在合适时间调用stopLocation()方法来取消定位请求
                // 在定位结束后，在合适的生命周期调用onDestroy()方法
                // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
                locationClient?.startLocation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stops and destroys the client and nulls it, so a later activate goes through the creation
     * branch again.
     */
    override fun deactivate() {
        locationListener = null
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
    }

    /**
     * Only error code 0 counts as a valid fix and is passed to the map; other codes are only
     * logged with their code and text.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        if (locationListener == null || location == null) return

        if (location.errorCode == 0) {
            // 可以在地图上显示位置
            locationListener?.onLocationChanged(location)
        } else {
            // 错误信息
            Log.e(
                "AmapErr",
                "定位失败," + location.errorCode + ": " + location.errorInfo
            )
        }
    }


    // 上传行程轨迹文件
    private fun uploadRouteFile() {
        // Uploading requires a drawn route; routeOverlay is null until a route has been planned
        // and drawn.
        if (routeOverlay == null) {
            ToastUtils.show(this, "请先规划线路")
            return
        }
        val points = mutableListOf<String>()
        // Each path point is converted back with CoordinateConverter.convertBack and written as
        // "first|second|0|speed", with speed picked from 20 to 119 because nextInt excludes its
        // upper bound.
        routeOverlay?.path?.forEach {
            val lat = it?.latitude ?: 0.0
            val lng = it?.longitude ?: 0.0
            val gcj02 = CoordinateConverter.convertBack(lat, lng)
            if (gcj02.size >= 2) {
                val speed = Random.nextInt(20, 120)
                points.add("${gcj02[0]}|${gcj02[1]}|0|$speed")
            }
        }
        // joinToString separates entries with ", " and the replace below strips every space, e.g.
        // "39.9|116.4|0|57,39.8|116.3|0|88".
        val joinToString = points.joinToString()
        val name = DateUtils2.getNowFileStamp() + ".txt"
        FileUtils.writeToFile(
            joinToString.replace(" ", ""), name
        )
        // The upload path joins the files directory of Cactus's context with the same timestamped
        // name passed to FileUtils.writeToFile.
        val path = "${Cactus.instance.context?.filesDir?.absolutePath}/$name"
        showPD()
        // The result of the upload arrives through the route flow collected in initView, not
        // through a return value here.
        userViewModel.uploadFile("android/car/route/$name", File(path))
    }

    // 显示位置权限Dialog
    private fun showLocationPermissionTip() {
        showMessageDialog(
            "温馨提示",
            "我们需要您的位置权限用于获取行程起终点，以便绘制行程轨迹，是否同意?",
            CancelableExitListener(this)
        )
    }

    /**
     * Every message dialog goes through here under the same fragment tag, with the given listener
     * deciding what the buttons do.
     */
    private fun showMessageDialog(title: String, message: String, listener: DecisionListener) {
        CommonMessageDialog.newInstance(
            title,
            message,
            listener
        ).show(
            this@RRAWayPositionActivity.supportFragmentManager,
            "CommonMessageDialog"
        )
    }

    // 初始化路线搜索
    private fun initRouteSearch() {
        routeSearch = RouteSearch(this)
    }

    /**
     * Must be called only after selectedDrivePath is set, because the IO block dereferences it
     * with !!; the drive listener sets it just before calling.
     */
    private fun searchButtonProcess() {
        // 按路线途经城市查询天气
        lifecycleScope.launch(Dispatchers.IO) {
            val drivePath = selectedDrivePath!!
            val steps = drivePath.steps
            // 按 step 顺序收集每段的首个城市与区县
            val nearbys = mutableListOf<SearchWeatherBean>()

            // Takes the first city of every step that has a city list, in step order, with that
            // city's first district or an empty string.
            steps.forEach { step ->
                if (step.routeSearchCityList.isNotEmpty()) {
                    val firstDistrict =
                        step.routeSearchCityList.first().districts.firstOrNull()?.districtName ?: ""
                    val lastAdCode = step.routeSearchCityList.first().searchCityAdCode ?: ""
                    // The city name comes from CityLookup by adcode, with the character for "city"
                    // removed, so names match the form used for the duplicate check.
                    val lastCityName =
                        CityLookup.getCityName(this@RRAWayPositionActivity, lastAdCode)
                            ?.replace("市", "")
                    // 按城市名称去重
                    if (nearbys.firstOrNull { it.city == lastCityName } == null) {
                        nearbys.add(
                            SearchWeatherBean(
                                lastCityName,
                                firstDistrict,
                                lastAdCode
                            )
                        )
                    }
                }
            }
            // 按区域编码（adcode）去重
            val finalList = nearbys.distinctBy { it.cityCode }
            // 逐个城市请求天气与灾害
            withContext(Dispatchers.Main) {
            // Counters and results are reset on the main thread, the same thread where the events
            // collector updates them, before any request of the new batch goes out.
            weatherRequestCount = 0
            weatherResponseCount = 0
            weatherInfos.clear()
            if (finalList.isNotEmpty()) {
                // The index passed with each request gives the city's position along the route.
                finalList.forEachIndexed { index, info ->
                    weatherRequestCount += 1
                    LogUtils.debug("did_driving", "${info.city},${info.district},${info.cityCode}")
                    weatherViewModel.requestWeatherAndDisaster(
                        city = info.city,
                        district = info.district,
                        cityCode = info.cityCode,
                        index = index,
                        selectedTime = startTime
                    )

                }
            } else {
                // 已在主线程（UI）执行
                addWayPointMarkers()
            }
            }
        }
    }

    /**
     * Via points without coordinates become 0.0 before conversion; if conversion yields fewer than
     * two values, the marker's coordinates stay unset and addMarker skips it.
     */
    fun addWayPointMarkers() {
        wayPoints?.forEach {
            val markerInfo = MarkerInfo()
            val gcj02 = CoordinateConverter.convertBack(
                it?.latitude ?: 0.0, it?.longitude
                    ?: 0.0
            )
            if (gcj02.size >= 2) {
                markerInfo.latitude = gcj02[0].toString()
                markerInfo.longitude = gcj02[1].toString()
            }
            markerInfo.localRes = R.mipmap.ic_tujing_bg
            addMarker(aMap, markerInfo)
        }
    }

    // 加载标记图片后在地图上添加标记
    private fun addMarker(aMap: AMap?, markerInfo: MarkerInfo?) {
        // Latitude and longitude are stored as strings; empty ones end the method, and the
        // converted pair is used as the marker position.
        if (markerInfo == null) return
        val latitude = markerInfo.latitude
        val longitude = markerInfo.longitude
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) return
        val converted = CoordinateConverter.convert(
            latitude?.toDouble() ?: 0.0,
            longitude?.toDouble() ?: 0.0
        )
        if (converted.size >= 2) {
            val markerView = layoutInflater.inflate(R.layout.layout_rra_marker, null)
            val markerBg = markerView.findViewById<AppCompatImageView>(R.id.ic_mark_bg)!!
            val sourceUrl = markerInfo.sourceUrl
            // A non-empty sourceUrl wins over the local resource; the loaded bitmap goes into the
            // marker view, and MarkerIconLoadListener receives that view, the converted position,
            // the info and the map.
            val model: Any? = if (TextUtils.isEmpty(sourceUrl)) markerInfo.localRes else sourceUrl
            Glide.with(this).asBitmap().load(model)
                .listener(MarkerIconLoadListener(markerBg, markerView, converted, markerInfo, aMap))
                .into(markerBg)
        }
    }

    // 规划行程路线
    private fun planRoute(points: List<RoutePointBean>?, type: Int) {
        // Stored before validation, so a later strategy change replans the same list even if this
        // call is rejected below.
        routePoints = points
        val via = ArrayList<LatLonPoint>()
        // This local list shadows the field of the same name and holds only rebuilt via beans.
        val routePoints = mutableListOf<RoutePointBean>()
        points?.forEachIndexed { i, bean ->
            when {
                i == 0 -> {
                    startPoint = LatLonPoint(bean.latitude ?: 0.0, bean.longitude ?: 0.0)
                    startBean = bean
                }

                i == points.size - 1 -> {
                    endPoint = LatLonPoint(bean.latitude ?: 0.0, bean.longitude ?: 0.0)
                    endBean = bean
                }

                else -> {
                    via.add(
                        LatLonPoint(bean.latitude ?: 0.0, bean.longitude ?: 0.0)
                    )

                    // 构建RoutePointBean列表
                    routePoints.add(RoutePointBean().apply {
                        isStart = false
                        address = bean.address
                        inputContent = bean.inputContent
                        point = "${bean.latitude},${bean.longitude}"
                        latitude = bean.latitude
                        longitude = bean.longitude
                        isWay = true
                    })
                }
            }
        }
        // Missing coordinates were turned into 0.0 above, so a zero latitude or longitude means
        // the point was typed, not picked from a tip, and the call stops with a toast.
        if (startPoint?.latitude == 0.0 || startPoint?.longitude == 0.0) {
            ToastUtils.show(this, "请重新选择你的起点，暂不支持直接输入")
            return
        }
        if (endPoint?.latitude == 0.0 || endPoint?.longitude == 0.0) {
            ToastUtils.show(this, "请重新选择你的终点，暂不支持直接输入")
            return
        }
        // Via beans keep their nullable coordinates, so here a null, not a zero, marks a via point
        // that was typed without being picked.
        val pointWithoutCoords = routePoints.firstOrNull { it.latitude == null || it.longitude == null }
        if (pointWithoutCoords != null) {
            ToastUtils.show(this, "请重新选择途经点${pointWithoutCoords.inputContent}，暂不支持直接输入")
            return
        }

        wayPoints = routePoints
        val fromAndTo = RouteSearch.FromAndTo(
            LatLonPoint(startPoint?.latitude ?: 0.0, startPoint?.longitude ?: 0.0),
            LatLonPoint(endPoint?.latitude ?: 0.0, endPoint?.longitude ?: 0.0)
        )
        // type is the drive strategy; the null argument leaves out avoid areas, and the empty
        // string leaves out an avoid road.
        val query = RouteSearch.DriveRouteQuery(
            fromAndTo,
            type,
            via,
            null,
            ""
        )
        showPD()
        query.setExtensions("all");
        routeSearch?.calculateDriveRouteAsyn(query)
        //预览
        showRoutePreview(startBean, endBean, routePoints)
    }

    // 显示路线预览
    private fun showRoutePreview(
        startBean: RoutePointBean?,
        endBean: RoutePointBean?,
        routePoints: List<RoutePointBean>?
    ) {
        viewBinding.rvSug.hide()
        viewBinding.rraTopSearchPoint.hide()
        viewBinding.rraLocationPreview.show()
        viewBinding.rraLocationPreview.setRouteInfo(startBean?.address, endBean?.address, routePoints?.toMutableList())
    }
}
