/*
 * Shows current weather and disaster warnings for the user's area, plus weather for each city
 * along a driving route between two picked addresses. On start it reads MainManager.lastLocation,
 * or a fixed fallback, and asks WeatherViewModel for all weather. AllWeatherCollector fills the
 * header and the disaster view from that answer. For a route, the start and end AddressInfo come
 * back over RxNPBusUtils from AccidentLocationActivity, a RouteSearchV2 drive query is sent, and
 * searchButtonProcess sends one weather request per distinct city code on the first path.
 * WeatherInfoCollector gathers the per-city answers in weatherBeanInfos and shows them sorted; all
 * three view-model flows are collected only while the activity is at least STARTED.
 */
package com.velviren.driving.ui.activity.common

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.route.BusRouteResultV2
import com.amap.api.services.route.DrivePathV2
import com.amap.api.services.route.DriveRouteResultV2
import com.amap.api.services.route.RideRouteResultV2
import com.amap.api.services.route.RouteSearchV2
import com.amap.api.services.route.WalkRouteResultV2
import com.gyf.cactus.core.bean.AddressBean
import com.gyf.cactus.core.bean.AllWeather
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.gyf.cactus.core.bean.WeatherBeanInfo
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.core.CoreApp
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityWeatherBinding
import com.velviren.driving.mvvm.bean.AddressInfo
import com.velviren.driving.mvvm.bean.GeoResult
import com.velviren.driving.mvvm.bean.SearchWeatherBean
import com.velviren.driving.mvvm.viewmodel.WeatherViewModel
import com.velviren.driving.ui.activity.accident.AccidentLocationActivity
import com.velviren.driving.ui.adapter.common.WeatheAdapter
import com.velviren.driving.utils.CityLookup
import com.velviren.driving.utils.LatLngConverter
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.LogUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import analytics.TagLogger
import app.driving.prefs.DrivingPreferences
import app.listener.StatusTitleHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashSet
import java.util.Comparator
import java.util.concurrent.TimeUnit
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import permission.LocationPermissionHelper

class WeatherActivity :
    BaseActivity<ActivityWeatherBinding>(ActivityWeatherBinding::inflate),
    StatusTitleHost,
    GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Set by the second select listener of weatherSearch and passed unchanged into every per-city
     * weather request.
     */
    private var searchKeyword: String? = null

    private var geocodeSearch: GeocodeSearch? = null
    private var routeSearch: RouteSearchV2? = null

    /**
     * Raised once per reverse-geocode callback, whatever its rCode, and reset to 0 at the start of
     * each route batch in searchButtonProcess.
     */
    var count: Int = 0// 定义一个计数器，用于跟踪已下载的城市编号信息
    /**
     * Number of weather requests sent in the current route batch; WeatherInfoCollector and
     * onRegeocodeSearched compare against it to decide when a batch is complete.
     */
    private var mRouteCount: Int = 0// 定义一个计数器，用于跟踪已查询的路线数量

    /**
     * Assigned in initView; initListeners and initData both dereference it, so initView must run
     * before either of them.
     */
    lateinit var mWeatherViewModel: WeatherViewModel// 引入ViewModel实例
    private var myAdapter: WeatheAdapter? = null// 声明一个适配器
    private var locationClient: AMapLocationClient? = null

    /**
     * First path of the latest successful drive search, read by searchButtonProcess.
     */
    private var drivePath: DrivePathV2? = null
    private var mDriveRouteResult: DriveRouteResultV2? = null
    private var startAddressInfo: AddressInfo? = null
    private var endAddressInfo: AddressInfo? = null
    /**
     * Stays -1 until a location pick; the bus subscriber treats 1 as the start address and any
     * other value as the end address.
     */
    private var addressType: Int = -1
    /**
     * Overwritten on every loadWeatherForLocation call, together with adCode and city.
     */
    private var district: String = ""
    private var adCode: String = ""
    private var city: String = ""
    /**
     * Reverse-geocode cities, kept unique by city name, with their adcodes rounded to end in "00".
     */
    private val cities = mutableListOf<GeoResult>()
    /**
     * Cleared on the main thread before each route batch, filled by WeatherInfoCollector and
     * handed to the adapter.
     */
    private val weatherBeanInfos = mutableListOf<WeatherBeanInfo>()


    override fun getStatusLayout(): StatusLayout = viewBinding.weatherStatus

    override fun statusBarColor(): Int = R.color.color_0D5F64

    override fun getTitleTitle(): String = "气象查询"

    override fun isMainColor(): Boolean = true

    /**
     * Both search clients are created here; initListeners attaches listeners through safe calls,
     * so if it ran before this, route and geocode results would have no listener.
     */
    override fun initData() {
        routeSearch = RouteSearchV2(this)
        geocodeSearch = GeocodeSearch(this)
        showPD()
        loadWeatherForLocation()
    }

    // 该方法用于初始化点击监听器
    @SuppressLint("CheckResult")
    override fun initListeners() {
// 为 viewBinding 中的 disasterWeatheView 设置按钮回调函数，用于接收开始和结束地址
        viewBinding.disasterWeatheView?.setCallback { startAddress, endAddress ->
            mWeatherViewModel.requestDisaster(startAddress,endAddress)
        }
// 监听地理编码
        geocodeSearch?.setOnGeocodeSearchListener(this)
// 为 viewBinding 中的 weatherSearch 设置点击事件监听器
        viewBinding.weatherSearch?.setSelectListeners({
            // Remembered so the AddressInfo that later arrives on the bus goes to the matching
            // field.
            addressType = it
            val intent = Intent(this@WeatherActivity, AccidentLocationActivity::class.java)
            // These extras tell AccidentLocationActivity which page asked for the address and
            // which end is being picked.
            intent.putExtra("source", "LOCATION_SOURCE_WEATHER")
            intent.putExtra("type", addressType)
            startActivity(intent)
        }, {
            searchKeyword = it
            // An unpicked address becomes the point (0.0, 0.0), so the query is still sent.
            val start = LatLng(startAddressInfo?.latitude?: 0.0, startAddressInfo?.longitude ?: 0.0)
            val end = LatLng(endAddressInfo?.latitude ?: 0.0, endAddressInfo?.longitude ?: 0.0)
            val fromAndTo = //设置起点和终点
                RouteSearchV2.FromAndTo(
                    LatLngConverter.toLatLonPoint(start),
                    LatLngConverter.toLatLonPoint(end)
                )
            val driveRouteQuery = RouteSearchV2.DriveRouteQuery( //设置驾车路径规划请求
                fromAndTo,
                RouteSearchV2.DrivingStrategy.DEFAULT,
                null,
                null, ""
            )
            driveRouteQuery.setShowFields(28)
            // Without a network no progress dialog is shown, but the query is still sent and its
            // error callback calls dismissPD.
            if (NetWorkUtils.isNetworkAvailable()) {
                showPD("正在查询", true)
            }
            // The answer arrives asynchronously in onDriveRouteSearched below.
            routeSearch?.calculateDriveRouteAsyn(driveRouteQuery)
        })

// 监听 AddressInfo 对象
        RxNPBusUtils.rxBus.ofType(AddressInfo::class.java)
            .subscribe({
                // Values published on the bus by AccidentLocationActivity land here; addressType
                // decides which end they fill.
                if (this.addressType == 1) {
                    this.startAddressInfo = it
                    viewBinding.weatherSearch.setStartAddress(it)
                } else {
                    this.endAddressInfo = it
                    viewBinding.weatherSearch.setEndAddress(it)
                }
            }, { })
            .addTo(this)
//设置地图搜索监听
        routeSearch?.setRouteSearchListener(object : RouteSearchV2.OnRouteSearchListener {
            override fun onBusRouteSearched(
                result: BusRouteResultV2?,
                errorCode: Int
            ) {

            }

            override fun onDriveRouteSearched(
                result: DriveRouteResultV2?,
                errorCode: Int
            ) {
                // Code 1000 is the only branch that goes on to searchButtonProcess; every other
                // branch dismisses progress and shows a toast.
                when (errorCode) {
                    1000 -> {
                        TagLogger.logTagMapDebug("result", mapOf("routeLines" to "${result?.paths}"))
                        //路线查询
                        if ((result?.paths?.size ?: 0) > 0) {
                            mDriveRouteResult = result//获取驾车路径规划结果
                            mDriveRouteResult?.paths?.get(0)?.let {
                                drivePath = it
                                searchButtonProcess()
                            }
                        } else {
                            dismissPD()
                            // A null result, or an empty paths list, dismisses progress without a
                            // toast; the message appears only when the result exists but its paths
                            // are null.
                            if (result != null && result.paths == null) {
                                ToastUtils.show(this@WeatherActivity, "对不起，没有搜索到相关数据！")
                            }
                        }
                    }

                    1012 -> {
                        dismissPD()
                        ToastUtils.show(this@WeatherActivity, "权限不足，服务请求被拒绝")
                    }

                    1100 -> {
                        dismissPD()
                        ToastUtils.show(this@WeatherActivity, "请求服务响应错误")
                    }

                    1102 -> {
                        dismissPD()
                        ToastUtils.show(this@WeatherActivity, "服务端请求链接超时")
                    }

                    3002 -> {
                        dismissPD()
                        ToastUtils.show(this@WeatherActivity, "沿途城市查询失败，请输入详细地点")
                    }

                    else -> {
                        dismissPD()
                        ToastUtils.show(this@WeatherActivity, "未知错误：${errorCode}")
                    }
                }
            }

            override fun onRideRouteSearched(
                result: RideRouteResultV2?,
                errorCode: Int
            ) {

            }

            override fun onWalkRouteSearched(
                result: WalkRouteResultV2?,
                errorCode: Int
            ) {

            }
        })

        // repeatOnLifecycle cancels the collection when the activity stops and starts it again on
        // the next start, so the UI is not touched while in the background.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mWeatherViewModel.disasterChannel
                    .toFlow()
                    .collect(DisasterWeatherCollector(this@WeatherActivity))
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mWeatherViewModel.weatherChannel
                    .toFlow()
                    .collect(WeatherInfoCollector(this@WeatherActivity))
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mWeatherViewModel.allWeatherChannel
                    .toFlow()
                    .collect(AllWeatherCollector(this@WeatherActivity))
            }
        }
        //订阅网络变化监听
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe({
            when (it) {
                "NET_STATUS" -> {
                    loadWeatherForLocation()
                }
            }
        }).addTo(this)

        // throttleFirst passes the first tap and drops any further taps within one second, so only
        // one permission dialog opens.
        viewBinding.permissionLocation.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                requestLocationPermission()
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置 RecyclerView 的布局管理器为 LinearLayoutManager
        viewBinding.rvWeather?.layoutManager = LinearLayoutManager(this)
        // 创建 WeatheAdapter 并将其设置给 RecyclerView
        myAdapter = WeatheAdapter()
        viewBinding.rvWeather?.adapter=myAdapter
        // Created here so that initData and initListeners can already use it.
        mWeatherViewModel = ViewModelProvider(this)[WeatherViewModel::class.java]

        //首先查看缓存是否存在，不存在显示默认地址，存在直接显示
        if (DrivingPreferences.currentDistrict == null) {
            showAddress(AddressBean("北京市", "北京市", "东城区", "110100"))
        } else {
            viewBinding.weatherSearch?.setup(this, DrivingPreferences.currentDistrict)
            viewBinding.disasterWeatheView?.setAddress(this, DrivingPreferences.currentDistrict)
        }
        // The client is built only when location permission is missing, and it is started only
        // from the grant callback. With permission already held, no client exists and
        // loadWeatherForLocation relies on MainManager.lastLocation.
        initLocationClient()
    }

    /**
     * Puts the same address into both the route search widget and the disaster view.
     */
    fun showAddress(addressInfo: AddressBean) {
        viewBinding.weatherSearch?.setup(this, addressInfo)
        viewBinding.disasterWeatheView?.setAddress(this, addressInfo)
    }

    /**
     * Collects per-city weather for a route batch and publishes the whole list once the batch
     * counts as complete.
     */
    class WeatherInfoCollector (private val activity: WeatherActivity) :FlowCollector<WeatherBeanInfo?> {

        override suspend fun emit(value: WeatherBeanInfo?) {
            collectWeatherInfo(value)
        }

        /**
         * compareValues puts a null id before any non-null id, and otherwise sorts ascending.
         */
        internal class WeatherIdComparator : Comparator<WeatherBeanInfo> {
            override fun compare(
                o1: WeatherBeanInfo?,
                o2: WeatherBeanInfo?
            ): Int {
                return compareValues(o1?.id, o2?.id)
            }
        }


        private suspend fun collectWeatherInfo(value: WeatherBeanInfo?) {
          // An emission without a result is not added, but it still goes through the completion
          // check below.
          if (value?.getResult() != null) {
               activity.weatherBeanInfos.add(value)
          }
              // Once requestCount reaches mRouteCount, every later emission in the batch dismisses
              // progress and republishes the list.
              if (activity.mWeatherViewModel.requestCount >= activity.mRouteCount) {
              activity.dismissPD()
              // 天气列表排序 ，returnBean.id查询时候升序
              if (activity.weatherBeanInfos.size > 1) activity.weatherBeanInfos.sortWith(WeatherIdComparator())
              activity.myAdapter?.setNewData(activity.weatherBeanInfos)
          }
      }
    }

    /**
     * Handles the answer to requestAllWeather: it fills the realtime and disaster views, or shows
     * the error state with a retry action.
     */
    class AllWeatherCollector(private val activity: WeatherActivity) : FlowCollector<AllWeather?> {

        override suspend fun emit(value: AllWeather?) {
            collectAllWeather(value)
        }
        private suspend fun collectAllWeather(value: AllWeather?) {
            // Progress is dismissed in both branches, so a null answer does not leave the dialog
            // open.
            activity.dismissPD()
            if (value != null){
                val disasterWarnings = value.diasterWeatherInfo
                val realtimeWeather = value.weatherInfo
                activity.showWeatherInfo(realtimeWeather)
                // Only the first warning is displayed; see showDisasterWarnings.
                activity.showDisasterWarnings(disasterWarnings)
                // 请求成功后才执行下面方法
                activity.showComplete()
            }else{
                activity.showError(StatusRetryListener(activity))
            }
        }
    }

    /**
     * A retry shows progress again and repeats the local weather load from
     * MainManager.lastLocation.
     */
    class StatusRetryListener(private val activity: WeatherActivity) : StatusLayout.OnRetryListener {
            override fun onRetry(statusLayout: StatusLayout?) {
                activity.showPD()
                activity.loadWeatherForLocation()
            }

        }

   /**
    * Forwards each disaster emission, including null, straight to the disaster view.
    */
   class DisasterWeatherCollector(private val activity: WeatherActivity) : FlowCollector<DistasterWeatherInfo?> {
        override suspend fun emit(value: DistasterWeatherInfo?) {
            collectDisasterInfo(value)
        }
       private suspend fun collectDisasterInfo(value: DistasterWeatherInfo?) {
           activity.viewBinding.disasterWeatheView.setWeatherInfo(value)
       }
   }

    /**
     * 驾车路线搜索地址按钮处理
     */

    fun searchButtonProcess() {
        if (drivePath==null){
            dismissPD()
        }
        // Launched in lifecycleScope, so the work is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val steps = drivePath!!.steps//得到路线规划的每一段路
            val size = steps.size//路段总数
            val beans = mutableListOf<SearchWeatherBean>()
            for (i in 0 until size) {
                val stepCities = steps[i].routeSearchCityList // 获取路线规划路段经过的城市
                if (stepCities.isNotEmpty()) {
                    val searchCity = stepCities.first()
                    // The continue skips the whole step when its first city has no district.
                    val districtName = stepCities.first().districts.firstOrNull()?.districtName ?: continue
                    // A missing adcode becomes an empty string, so all such steps share one dedup
                    // key.
                    val searchCityAdCode = searchCity.searchCityAdCode ?: ""
                    // The name comes from CityLookup by adcode, with "市" removed.
                    val province = CityLookup.getCityName(this@WeatherActivity,searchCityAdCode)?.replace("市","")
                    beans.add(SearchWeatherBean(province, districtName, searchCityAdCode))
                }
            }
            // 天气查询地市去重
            val cityCodes = HashSet<String?>()
            val routes = mutableListOf<SearchWeatherBean>()
            for (item in beans) {
                // HashSet.add returns false for a code already seen, so only the first bean per
                // code is kept, in path order.
                if (cityCodes.add(item.cityCode)) {
                    routes.add(item)
                }
            }
            // 重置查询数据和下载数据的计数
            withContext(Dispatchers.Main) {
            mRouteCount = 0
            count = 0
            //获取天气信息
            weatherBeanInfos.clear()
            if(routes.isNotEmpty()){
                routes.forEachIndexed { index, it ->
                    mRouteCount++
                    mWeatherViewModel.requestWeatherAndDisaster(
                        it.city,
                        it.district,
                            it.cityCode,index,
                       searchKeyword
                    )
                    // One debug line per requested city, with its name, district and code.
                    LogUtils.debug("did_driving","${it.city},${it.district},${it.cityCode}")
                }
            }else{
                // 在主线程中执行操作
                withContext(Dispatchers.Main) {
                    dismissPD()
                }
            }
            }
        }
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

    }

    /**
     * Collects reverse-geocode results into cities and, once count equals mRouteCount, sends one
     * weather request per collected city. Only callbacks with rCode 1000 reach that check.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        count++
        if (rCode == 1000) {
            val city = result?.regeocodeAddress?.city
            val district = result?.regeocodeAddress?.district
            // Typed Any so that a missing adcode can be the integer 0, which the check below then
            // rejects.
            val adCode: Any = result?.regeocodeAddress?.adCode ?: 0
            val province = result?.regeocodeAddress?.province
            TagLogger.logTagMapDebug(
                "逆地理位置 onGetReverseGeoCodeResult", mapOf(
                    "province" to "${province}",
                    "city" to "${city}",
                    "adcode" to "${adCode}",
                    "district" to "${district}",
                    "mGenCodeCount" to count,
                    "mRouteCount" to mRouteCount
                )
            )
            // The last two adcode digits are replaced with "00", for example "123456" becomes
            // "123400".
            if (!TextUtils.isEmpty(city) && adCode != 0 && adCode.toString().length > 2) {
                val geoResult = GeoResult()
                geoResult.city = city
                geoResult.district = district
                geoResult.adcode = adCode.toString()
                    .replaceRange(adCode.toString().length - 2, adCode.toString().length, "00")
                    .toString()
                if (cities.isEmpty()) {
                    cities.add(geoResult)
                } else {
                    //查看是否有重复数据
                    val sameCity = cities.filter { it.city == city }
                    if (sameCity.isEmpty()) {
                        cities.add(geoResult)
                    }
                }
            }
            // When no cities were collected by this point, the user is told nothing was found
            // instead.
            if (mRouteCount == count) {

                //当所有非空反转地理编码都统计完时候，触发请求
                TagLogger.logTagMapDebug("灾害城市", mapOf("cities" to "${cities}"))
                if (cities.isNotEmpty()) {
                    cities.forEachIndexed { index, item ->
                        val cityName = item.city?.replace("市", "")
                        val districtName = item.district

                        val code = item.adcode
                        mWeatherViewModel.requestWeatherAndDisaster(cityName, districtName, code,index,searchKeyword)
                    }
                    return
                }
                dismissPD()
                ToastUtils.show(this, "抱歉，未找到结果")
            }
        }
    }

    /**
     * Checked on every resume, so the prompt hides after permission is granted in system settings.
     */
    override fun onResume() {
        super.onResume()
        //定位权限判断
        if (LocationPermissionHelper.hasLocationPermission(this)) {
            viewBinding.permissionLocation.gone()
        } else {
            viewBinding.permissionLocation.visible()
        }
    }

    /**
     * Unregisters this activity's bus subscriptions, then stops and releases the location client
     * if one was created.
     */
    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        super.onDestroy()
    }

    // 定位结果回调
    inner class LocationCallback : AMapLocationListener {
        /**
         * Saves the fix to MainManager first, so the loadWeatherForLocation call at the end reads
         * this new location. Only fixes with an adcode longer than 2 and a non-empty province,
         * city and district are stored. Such a fix is saved with the rounded adcode in
         * DrivingPreferences.currentDistrict, announced on the bus, and then shown and reloaded.
         */
        override fun onLocationChanged(location: AMapLocation?) {
            // 如果地图定位结果为空，则直接返回
            if (location == null) return
            MainManager.lastLocation = location // 保存定位信息
            val distrct = location.district
            val provinces = location.province
            val city = location.city
            val adCode = location.adCode ?:""
            //只有区级以下才能被存储
            if (adCode.length > 2 && !TextUtils.isEmpty(provinces) && !TextUtils.isEmpty(distrct)
                && !TextUtils.isEmpty(city)
            ) {
                // The adcode is rounded to end in "00", the same rule used in onRegeocodeSearched
                // and loadWeatherForLocation.
                val geoResult = AddressBean(
                    provinces, city, distrct, adCode
                        .replaceRange(adCode.length - 2, adCode.length, "00")
                        .toString()
                )

                LogUtils.debug("did_driving","once location")

                DrivingPreferences.currentDistrict = geoResult

                // Other bus subscribers can react to this string event; this activity's own String
                // subscriber only acts on "NET_STATUS".
                RxNPBusUtils.post("WEATHER_PAGE_INFO")

                showAddress(geoResult)
                showPD()
                loadWeatherForLocation()
            }
        }
    }

    /**
     * Builds a one-shot client that asks for address fields; it delivers to LocationCallback. The
     * API key is set before the client is constructed.
     */
    fun initLocationClient() {
        if (!LocationPermissionHelper.hasLocationPermission(this)) {
            // 创建高德定位客户端
            AMapLocationClient.setApiKey(DrivingPreferences.apiKey)
            locationClient = AMapLocationClient(CoreApp.CONTEXT)

            val locationOption = AMapLocationClientOption().apply {
                isOnceLocation = true
                // 设置需要返回地址信息
                isNeedAddress = true
            }
            // 设置定位参数
            locationClient?.setLocationOption(locationOption)
            // 设置地图定位回调监听器
            val locationCallback = LocationCallback()
            locationClient?.setLocationListener(locationCallback)
        }
    }

    /**
     * Requests all weather for the last known location. When no location exists, a fixed city,
     * district and adcode are used, so only a location whose own adcode has two characters or
     * fewer reaches the error branch. Example: an adcode "123456" is sent as "123400", and the
     * city name has "市" removed.
     */
    fun loadWeatherForLocation() {

        val location = MainManager.lastLocation
        adCode = location?.adCode ?: "110100"
        district = location?.district ?: "大兴区"
        city = location?.city ?: "北京"

        if (!TextUtils.isEmpty(adCode) && adCode.length > 2) {
            val citylist = city.replace("市", "")
            mWeatherViewModel.requestAllWeather(
                citylist,
                district,
                adCode
                    .replaceRange(adCode.length - 2, adCode.length, "00")
                    .toString()
            )
        } else {
            dismissPD()
            // The retry shows progress and runs this same method again.
            showError { layout ->
                showPD()
                loadWeatherForLocation()
            }
        }
    }

      /**
       * Asks for coarse and fine location together. A permanent denial opens the app's permission
       * settings. When all permissions are granted, the prompt is hidden and the location client
       * starts; the client exists only if initLocationClient found the permission missing.
       */
      fun requestLocationPermission() {
        XXPermissions.with(this)
            .permission("android.permission.ACCESS_COARSE_LOCATION")
            .permission("android.permission.ACCESS_FINE_LOCATION")
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    if (doNotAskAgain) {
                        // 权限被永久拒绝时打开设置页
                        LocationPermissionHelper.openPermissionSettings(this@WeatherActivity)
                    }
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        viewBinding.permissionLocation.gone()
                        locationClient?.startLocation()
                    }
                }
            })
    }

    /**
     * A null value is passed on to the view unchanged.
     */
    fun showWeatherInfo(weatherBeanInfo: WeatherBeanInfo?) {
        viewBinding.weatherInfoView?.updateRealtime(weatherBeanInfo)
    }

    /**
     * Shows only the first warning; a null or empty list clears the view by passing null.
     */
    fun showDisasterWarnings(disasterWarnings: List<DistasterWeatherInfo>?) {
        if (disasterWarnings != null && disasterWarnings.isNotEmpty()) {
            val info = disasterWarnings.first()
            viewBinding.disasterWeatheView.setWeatherInfo(info)
        } else {
            viewBinding.disasterWeatheView.setWeatherInfo(null)
        }
    }
}
