/*
 * Shows current weather and weather warnings for the device's district and, on request, weather
 * for each city along a driving route. At start it queries weather for the last known location, or
 * for fixed fallback values, and a one-shot location fix saves the district and queries again. For
 * a route search, origin and destination are picked in another activity and arrive over the Rx
 * bus; the map SDK then plans a driving route, the first path's steps are reduced to distinct
 * cities, and the view model is asked for weather in each. Results return through three view-model
 * flows that are collected while the lifecycle is STARTED. routeCount, compared with the view
 * model's requestCount, decides when the route list is treated as complete and shown.
 */
package com.velviren.driving.huawei

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.core.CoreApp
import com.velviren.driving.databinding.FragmentWeatherBinding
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
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.LogUtils
import com.velviren.stepcounter.utils.addTo
import com.jakewharton.rxbinding4.view.clicks
import app.driving.prefs.DrivingPreferences
import io.reactivex.rxjava3.functions.Consumer
import permission.LocationPermissionHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import app.listener.StatusTitleHost
import analytics.TagLogger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class WeatherFragment : BaseFragment<FragmentWeatherBinding>(), StatusTitleHost,
    GeocodeSearch.OnGeocodeSearchListener {
    /**
     * First path of the latest successful drive search; loadCitiesFromRoute reads its steps.
     */
    private var drivePath: DrivePathV2? = null
    private var driveRouteResult: DriveRouteResultV2? = null
    /**
     * Set from bus events according to selectedType. Either may still be null when a search
     * starts, and its coordinates then default to 0.0.
     */
    private var originAddress: AddressInfo? = null
    private var destinationAddress: AddressInfo? = null
    /**
     * Passed to every per-city weather request as selectedTime.
     */
    private var searchKeyword: String? = null
    private var geocodeSearch: GeocodeSearch? = null
    private var routeSearch: RouteSearchV2? = null
    /**
     * Counts reverse-geocode replies. onRegeocodeSearched compares it with routeCount to find the
     * last reply.
     */
    private var regeoCodeCount = 0
    /**
     * Number of per-city weather requests issued for the current route. It is reset to 0 before
     * each batch and compared by the collectors to decide when the batch is done.
     */
    private var routeCount = 0

    private lateinit var weatherViewModel: WeatherViewModel

    private var weatherAdapter: WeatheAdapter? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentWeatherBinding {
        return FragmentWeatherBinding.inflate(inflater, container, false)
    }

    override fun getStatusLayout(): StatusLayout {
        return binding.weatherStatus
    }

    /**
     * Created only inside initLocationClient. Every later use goes through ?. so nothing happens
     * while it is null.
     */
    private var locationClient: AMapLocationClient? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.rvWeather?.layoutManager = LinearLayoutManager(requireActivity())
        weatherAdapter = WeatheAdapter()
        binding.rvWeather?.adapter = weatherAdapter
        weatherViewModel = ViewModelProvider(this).get(WeatherViewModel::class.java)
        val addressBean = DrivingPreferences.currentDistrict
        // With no saved district the search and disaster views are set up with a fixed default
        // address. Otherwise the saved one is used, the same two calls that updateAddressViews
        // makes.
        if (addressBean == null) updateAddressViews(
            AddressBean(
                province = "北京市",
                city = "北京市",
                district = "东城区",
                adcode = "110100"
            )
        )
        else {
            binding.weatherSearch?.setup(requireActivity(), addressBean)
            binding.disasterWeatheView?.setAddress(requireActivity(), addressBean)
        }
        initLocationClient()
    }

    /**
     * Last values used by requestWeather. They are overwritten on every call.
     */
    private var adCode: String = ""
    private var district: String = ""
    private var city: String = ""

    /**
     * Builds a one-shot location client that also requests address fields. It is built only when
     * hasLocationPermission returns false; starting it happens later, in the permission callbacks.
     */
    private fun initLocationClient() {
        if (!LocationPermissionHelper.hasLocationPermission(requireContext())) {
            AMapLocationClient.setApiKey(DrivingPreferences.apiKey)
            // 初始化定位
            locationClient = AMapLocationClient(CoreApp.CONTEXT)
            // 初始化定位参数
            val locationOption = AMapLocationClientOption()
            locationOption.apply {
                setOnceLocation(true)
                setNeedAddress(true)
            }
            locationClient?.setLocationOption(locationOption)
            // 设置定位监听
            locationClient?.setLocationListener(LocationChangeListener())
        }
    }

    /**
     * 1 means the next picked address is the origin. Any other value, including the initial -1,
     * makes it the destination.
     */
    private var selectedType = -1

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // The disaster view reports a code and city name, and the request is forwarded to the view
        // model. The result comes back through disasterChannel.
        binding.disasterWeatheView?.setCallback { code, cityName ->
            weatherViewModel.requestDisaster(code, cityName)
        }
        // Takes effect only if geocodeSearch already exists at this point, because the ?. call
        // does nothing while it is null.
        geocodeSearch?.setOnGeocodeSearchListener(this)
        // 区域选择回调
        binding.weatherSearch?.setSelectListeners({ type ->
            selectedType = type
            // The chosen type is stored before the picker opens, so the address sent back over the
            // bus is routed to the right end of the route.
            activity?.let { hostActivity ->
                val intent = Intent(
                    hostActivity,
                    AccidentLocationActivity::class.java
                ).putExtra("source", "LOCATION_SOURCE_WEATHER")
                    .putExtra("type", selectedType)
                startActivity(intent)
            }
        }, { keyword ->
            searchKeyword = keyword
            // Runs the drive search with whatever endpoints are set. A missing end becomes the
            // point 0.0, 0.0 instead of stopping the search.
            val originLat = originAddress?.latitude ?: 0.0
            val originLng = originAddress?.longitude ?: 0.0
            val destLat = destinationAddress?.latitude ?: 0.0
            val destLng = destinationAddress?.longitude ?: 0.0
            val start = LatLng(originLat, originLng)
            val dest = LatLng(destLat, destLng)
            val startPoint = LatLngConverter.toLatLonPoint(start)
            val endPoint = LatLngConverter.toLatLonPoint(dest)
            // Default strategy, no passing points or avoid areas. The show-fields flag is passed
            // as the SDK expects.
            val query = RouteSearchV2.DriveRouteQuery(
                RouteSearchV2.FromAndTo(startPoint, endPoint),
                RouteSearchV2.DrivingStrategy.DEFAULT, null, null, ""
            ).apply {
                setShowFields(28)
            }
            // Without a network the dialog is not shown, but the search still starts. Its error
            // code then ends the flow through the toast branch below.
            if (NetWorkUtils.isNetworkAvailable())
                showProgressDialog("正在查询", true)
            // Asynchronous: the reply arrives in onDriveRouteSearched of the listener set below.
            routeSearch?.calculateDriveRouteAsyn(query)
        })
        // Each AddressInfo posted on the bus fills one end of the route. Errors are dropped by
        // IgnoreErrorConsumer, and addTo(this) ties the subscription to the fragment so onDestroy
        // can unregister it.
        RxNPBusUtils.rxBus.ofType<AddressInfo>(AddressInfo::class.java).subscribe({ address ->
            if (selectedType == 1) {
                originAddress = address
                binding.weatherSearch.setStartAddress(address)
            } else {
                destinationAddress = address
                binding.weatherSearch.setEndAddress(address)
            }
        }, IgnoreErrorConsumer).addTo(this)

        // Only the drive callback does work. The bus, ride and walk callbacks are empty because
        // only drive queries are issued here.
        routeSearch?.setRouteSearchListener(object : RouteSearchV2.OnRouteSearchListener {
            override fun onBusRouteSearched(result: BusRouteResultV2?, errorCode: Int) {}

            override fun onDriveRouteSearched(
                driveRouteResult: DriveRouteResultV2?,
                errorCode: Int
            ) {
                // Any code other than 1000 is a failure. The dialog is closed, one toast is chosen
                // by code with a generic message for unknown codes, and processing stops.
                if (errorCode != 1000) {
                    dismissProgressDialog()
                    when (errorCode) {
                        1012 -> {
                            ToastUtils.show(context, "权限不足，服务请求被拒绝")
                        }

                        1102 -> {
                            ToastUtils.show(context, "服务端请求链接超时")
                        }

                        3002 -> {
                            ToastUtils.show(context, "沿途城市查询失败，请输入详细地点")
                        }

                        1100 -> {
                            ToastUtils.show(context, "请求服务响应错误")
                        }

                        else -> ToastUtils.show(context, "未知错误：$errorCode")
                    }
                    return
                }
                TagLogger.logTagMapDebug("result", mapOf("routeLines" to "${driveRouteResult?.paths}"))
                // A null result or null path list counts as zero paths, so it takes the "no data"
                // branch.
                val size = driveRouteResult?.paths?.size ?: 0
                if (size > 0) {
                    this@WeatherFragment.driveRouteResult = driveRouteResult
                    // Only the first path is used for the city list.
                    drivePath = this@WeatherFragment.driveRouteResult?.paths?.get(0) ?: return
                    loadCitiesFromRoute()
                } else {
                    dismissProgressDialog()
                    ToastUtils.show(
                        context,
                        "对不起，没有搜索到相关数据！"
                    )
                }
            }

            override fun onRideRouteSearched(result: RideRouteResultV2?, errorCode: Int) {}

            override fun onWalkRouteSearched(result: WalkRouteResultV2?, errorCode: Int) {}
        })
        // 监听气象灾害信息
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts when the lifecycle reaches STARTED and is cancelled when it drops
            // below. Each collector therefore only touches views while the fragment is visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                weatherViewModel.disasterChannel.flow().collect(DisasterWeatherCollector(this@WeatherFragment))
            }
        }
        // 监听天气信息
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                weatherViewModel.weatherChannel.flow().collect(WeatherBeanCollector(this@WeatherFragment))
            }
        }
        // 监听天气信息
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                weatherViewModel.allWeatherChannel.flow().collect(AllWeatherCollector(this@WeatherFragment))
            }
        }

        // A "NET_STATUS" string on the bus triggers a fresh weather query. All other strings are
        // ignored.
        RxNPBusUtils.rxBus.ofType<String>(String::class.java).subscribe({
            if ("NET_STATUS" == it) {
                requestWeather()
            }
        }).addTo(this)
        // 权限授权
        binding.permissionLocation.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // throttleFirst lets only the first tap in each one-second window reach this
                // request.
                requestLocationPermission()
            }
    }

    private fun requestLocationPermission() {
        // Asks for coarse and fine location together.
        XXPermissions.with(requireContext()).permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // Location starts only when every requested permission was granted. A partial
                // grant does nothing here.
                if (all) {
                    locationClient?.startLocation()
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                // When the callback's never flag is true, the button is hidden and location is
                // still started. Otherwise a denial leaves everything unchanged.
                if (never) {
                    binding.permissionLocation.hide()
                    locationClient?.startLocation()
                }
            }
        })
    }

    /**
     * Handles the one-shot fix. The location is kept in MainManager.lastLocation, which
     * requestWeather reads.
     */
    inner class LocationChangeListener : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation?) {
            if (location == null) return
            MainManager.lastLocation = location
            val district = location.district
            val province = location.province
            val city = location.city
            val adCode = location.adCode ?: ""
            // The fix is used only if the adcode has more than two characters and province, city
            // and district are all non-empty. Otherwise only lastLocation is updated.
            if (adCode.length > 2 && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(district) && !TextUtils.isEmpty(
                    city
                )
            ) {
                // The last two characters of the adcode become 00, so 110105 turns into 110100.
                // requestWeather and onRegeocodeSearched apply the same rule.
                val address =
                    AddressBean(
                        province = province!!,
                        city = city!!,
                        district = district!!,
                        adcode = adCode.replaceRange(adCode.length - 2, adCode.length, "00")
                    )
                LogUtils.debug("did_driving", "once location")
                // The district is saved before the views and weather are refreshed, so later
                // launches start from it in initView.
                DrivingPreferences.currentDistrict = address
                RxNPBusUtils.post("WEATHER_PAGE_INFO")
                updateAddressViews(address)
                showProgressDialog()
                requestWeather()
            }
        }
    }

    /**
     * Creates the search clients and runs the first weather query for the stored location.
     */
    override fun initData() {
        routeSearch = RouteSearchV2(requireContext())
        geocodeSearch = GeocodeSearch(requireContext())
        // 查询天气信息
        showProgressDialog()
        requestWeather()
    }

    /**
     * Entry point for the retry button on the error state; it repeats the full weather query.
     */
    private fun onRetryClick(statusLayout: StatusLayout) {
        showProgressDialog()
        requestWeather()
    }


    /**
     * Deduplicated by city name across reverse-geocode replies.
     */
    private val geoResults = mutableListOf<GeoResult>()
    /**
     * Shared with WeatherBeanCollector, which fills, sorts and displays it.
     */
    private val weatherList = mutableListOf<WeatherBeanInfo>()
    /**
     * Turns the path's steps into one weather request per distinct city, in route order. If none
     * are found, the dialog is closed.
     */
    private fun loadCitiesFromRoute() {
        if (drivePath == null) dismissProgressDialog()
        lifecycleScope.launch {
            val routeNaviList = drivePath!!.steps
            // Lookup runs on the IO dispatcher. For each step only its first city is used, and
            // steps without cities yield null and are dropped.
            val routeCityList = withContext(Dispatchers.IO) {
                routeNaviList.mapNotNull { step ->
                    val searchCityList = step.routeSearchCityList
                    if (searchCityList.isNotEmpty()) {
                        val cityInfo = searchCityList.first()
                        // Takes the first city of the step and that city's first district; a city
                        // that lists no districts is left out.
                        val districtInfo = searchCityList.first().districts.firstOrNull()?.districtName
                            ?: return@mapNotNull null
                        // A missing adcode becomes an empty string, and the name lookup may then
                        // yield null. Any 市 in a found name is removed.
                        val adCode = cityInfo.searchCityAdCode ?: ""
                        val cityName = CityLookup.getCityName(requireContext(), adCode)
                            ?.replace("市", "")
                        return@mapNotNull SearchWeatherBean(cityName, districtInfo, adCode)
                    }
                    null
                }.distinctBy { it.cityCode }
            }
            // Counters and the list are reset before the new batch, so a completed earlier route
            // no longer counts toward the finish check.
            routeCount = 0
            regeoCodeCount = 0
            weatherList.clear()
            // The list index goes out as the request index, so each response can be tied to its
            // place on the route.
            if (routeCityList.isNotEmpty()) {
                // 遍历获取天气信息
                routeCityList.forEachIndexed { index, searchWeatherBean ->
                    routeCount++
                    weatherViewModel.requestWeatherAndDisaster(
                        city = searchWeatherBean.city,
                        district = searchWeatherBean.district,
                        cityCode = searchWeatherBean.cityCode,
                        index = index,
                        selectedTime = searchKeyword
                    )
                    LogUtils.debug("did_driving", "${searchWeatherBean.city},${searchWeatherBean.district},${searchWeatherBean.cityCode}")
                }
            } else withContext(Dispatchers.Main)
            { dismissProgressDialog() }

        }
    }

    /**
     * Queries current weather and warnings for the last known location. The result arrives through
     * allWeatherChannel.
     */
    private fun requestWeather() {
        val location = MainManager.lastLocation
        // An empty or missing adcode falls back to 110100, and a missing district or city to fixed
        // names. The request still goes out with no location at all.
        adCode = if (TextUtils.isEmpty(location?.adCode)) "110100" else location?.adCode ?: ""
        district = location?.district ?: "大兴区"
        city = location?.city ?: "北京"
        // An adcode of one or two characters cannot take the 00 suffix rule, so the error state
        // with retry is shown instead.
        if (adCode.isNotEmpty() && adCode.length > 2) {
            weatherViewModel.requestAllWeather(
                city.replace("市", ""),
                district,
                adCode.replaceRange(adCode.length - 2, adCode.length, "00")
            )
        } else {
            dismissProgressDialog()
            showError(StatusRetryListener(this@WeatherFragment))
        }
    }


    /**
     * Collects one city per successful reply. When the reply count reaches routeCount, it requests
     * weather for every collected city.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // Incremented before the code check, so failed replies also count toward routeCount.
        regeoCodeCount++
        if (rCode == 1000) {
            val city = result?.regeocodeAddress?.city
            val district = result?.regeocodeAddress?.district
            // The fallback is the number 0, so the checks below compare with 0 and work on the
            // string form.
            val adcode = result?.regeocodeAddress?.adCode ?: 0
            val province = result?.regeocodeAddress?.province
            TagLogger.logTagMapDebug(
                "逆地理位置 onGetReverseGeoCodeResult",
                mapOf(
                    "province" to "$province",
                    "city" to "$city",
                    "adcode" to "$adcode",
                    "district" to "$district",
                    "mGenCodeCount" to regeoCodeCount,
                    "mRouteCount" to routeCount
                )
            )
            // Only replies with a city name and an adcode longer than two characters are kept,
            // with the adcode normalized to end in 00.
            if (!TextUtils.isEmpty(city) && adcode != 0 && "$adcode".length > 2) {
                val geoResult = GeoResult()
                geoResult.city = city
                geoResult.district = district
                geoResult.adcode = "$adcode".replaceRange("$adcode".length - 2, "$adcode".length, "00")
                // The first result for a city wins. Later districts of the same city are ignored.
                if (geoResults.none { it.city == city }) geoResults.add(geoResult)
            }
            // This check sits inside the rCode == 1000 branch, so it runs only when the final
            // reply succeeded.
            if (routeCount == regeoCodeCount) {
                TagLogger.logTagMapDebug("灾害城市", mapOf("cities" to "$geoResults"))
                if (geoResults.isNotEmpty()) {
                    geoResults.forEachIndexed { index, geoResult ->
                        val adcode = geoResult.adcode
                        val cityName = geoResult.city?.replace("市", "")
                        weatherViewModel.requestWeatherAndDisaster(
                            city = cityName,
                            district = geoResult.district,
                            cityCode = adcode,
                            index = index,
                            selectedTime = searchKeyword
                        )
                    }
                } else {
                    dismissProgressDialog()
                    ToastUtils.show(context, "抱歉，未找到结果")
                }
            }
        }
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
    }

    /**
     * Re-checked on every resume, so the permission button reflects a grant made in system
     * settings.
     */
    override fun onResume() {
        super.onResume()
        if (LocationPermissionHelper.hasLocationPermission(requireContext())) binding.permissionLocation.hide()
        else binding.permissionLocation.show()
    }

    /**
     * Unregisters this fragment's bus subscriptions and releases the location client before the
     * base class tears down.
     */
    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        super.onDestroy()
    }

    /**
     * Wraps the retry callback so the status layout can call back into onRetryClick.
     */
    private class StatusRetryListener(private val fragment: WeatherFragment) :
        StatusLayout.OnRetryListener {
        override fun onRetry(statusLayout: StatusLayout) {
            fragment.onRetryClick(statusLayout)
        }
    }

    /**
     * 更新实时天气信息
     * @param weatherApiResponse 气象数据
     */
    private fun updateWeatherInfo(weatherApiResponse: WeatherBeanInfo?) {
        binding.weatherInfoView?.updateRealtime(weatherApiResponse)
    }

    /**
     * 更新地址相关视图
     * @param addressBean 地址对象
     */
    private fun updateAddressViews(addressBean: AddressBean) {
        // Passes the same address to both the route search view and the disaster view.
        binding.weatherSearch?.setup(requireActivity(), addressBean)
        binding.disasterWeatheView?.setAddress(requireActivity(), addressBean)
    }

    /**
     * 更新气象灾害信息
     * @param disasterInfo 气象灾害服务信息对象
     */
    private fun updateDisasterInfo(disasterInfo: List<DistasterWeatherInfo>?) {
        // An empty or null list clears the disaster view. Otherwise only the first entry is shown.
        if (disasterInfo.isNullOrEmpty()) binding.disasterWeatheView.setWeatherInfo(null)
        else binding.disasterWeatheView.setWeatherInfo(disasterInfo.first())
    }


    /**
     * Receives one route city's weather per emission. Entries with a null result are skipped, but
     * they still trigger the completion check.
     */
    private class WeatherBeanCollector(private val fragment: WeatherFragment) :
        FlowCollector<WeatherBeanInfo?> {
        private suspend fun collectWeatherBean(value: WeatherBeanInfo?) {
            if (value?.result != null) fragment.weatherList.add(value)
            // Evaluated after every emission. Once requestCount reaches routeCount the dialog
            // closes and the list is shown, and any later emission shows it again.
            if (fragment.weatherViewModel.requestCount >= fragment.routeCount) {
                fragment.dismissProgressDialog()
                // Sorting by id means the order of arrival does not decide the display order.
                if (fragment.weatherList.size > 1) {
                    fragment.weatherList.sortWith(WeatherInfoComparator())
                }
                fragment.weatherAdapter?.setNewData(fragment.weatherList)
            }
        }

        override suspend fun emit(value: WeatherBeanInfo?) {
            collectWeatherBean(value)
        }
    }

    private class WeatherInfoComparator : Comparator<WeatherBeanInfo?> {
        override fun compare(first: WeatherBeanInfo?, second: WeatherBeanInfo?): Int {
            // compareValues orders a null id before any non-null id.
            return compareValues(first?.id, second?.id)
        }
    }

    /**
     * Shows each emitted disaster record directly. A null emission clears the view.
     */
    private class DisasterWeatherCollector(private val fragment: WeatherFragment) :
        FlowCollector<DistasterWeatherInfo?> {
        private suspend fun collectDisasterInfo(value: DistasterWeatherInfo?) {
            // Runs while collection is active, which repeatOnLifecycle limits to the STARTED
            // state.
            fragment.binding.disasterWeatheView.setWeatherInfo(value)
        }

        override suspend fun emit(value: DistasterWeatherInfo?) {
            collectDisasterInfo(value)
        }
    }

    private class AllWeatherCollector(private val fragment: WeatherFragment) :
        FlowCollector<AllWeather?> {
        private suspend fun collectAllWeather(value: AllWeather?) {
            // The dialog closes on every emission. Null means the query failed and shows the error
            // state with retry; otherwise weather, warnings and content are shown.
            fragment.dismissProgressDialog()
            if (value != null) {
                fragment.updateWeatherInfo(value.weatherInfo)
                fragment.updateDisasterInfo(value.diasterWeatherInfo)
                fragment.showContent()
            } else
                fragment.showError(StatusRetryListener(fragment))
        }

        override suspend fun emit(value: AllWeather?) {
            collectAllWeather(value)
        }
    }

    /**
     * Error handler for the AddressInfo bus subscription. It discards the error so the stream does
     * not fall back to RxJava's default error handling.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        private fun onError(throwable: Throwable?) {}
    }
}
