/*
 * Shows weather for the current place and along a driving route between two places the user picks.
 * On load and on each network-status bus event, loadWeatherByLocation asks WeatherViewModel for
 * combined weather and disaster data, and the LiveData observers push the reply into the views. A
 * route search first resets the shared counters and lists. It then plans a driving route and
 * reverse-geocodes the entrance of each route step. From the replies it collects distinct cities
 * and requests weather for each one, and handleWeatherInfo fills the list once every city has
 * replied. pointCount, resolvedCount, geoResults, weatherInfos and the view model's requestCount
 * connect these asynchronous stages.
 */
package com.velviren.driving.activity

import action.PageHost
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cache.MessageUnreadCounts
import com.baidu.mapapi.NetworkUtil
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.gyf.cactus.core.bean.AddressBean
import com.gyf.cactus.core.bean.AllWeather
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.gyf.cactus.core.bean.WeatherBeanInfo
import com.gyf.cactus.core.manager.l_2
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.adapter.WeatheAdapter
import com.velviren.driving.databinding.ActivityWeatherBinding
import com.velviren.driving.mvvm.WeatherViewModel
import com.velviren.driving.mvvm.bean.GeoResult
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.registerInBus
import java.util.Collections
import listener.OnWeatherSearchListener
import log.LogUtils

class WeatherActivity : BaseActivity<ActivityWeatherBinding>(), PageHost {
    //Search
    private var routePlanSearch: RoutePlanSearch? = null
    private var geoCoder: GeoCoder? = null
    /**
     * Number of reverse-geocode replies received in the current route search; when it equals
     * pointCount, every entrance has been resolved.
     */
    private var resolvedCount: Int = 0
    /**
     * Number of reverse-geocode requests issued in the current route search, one per route step
     * entrance.
     */
    private var pointCount: Int = 0
    /**
     * Date from the search form, passed unchanged to each per-city weather request.
     */
    private var searchTime: String? = null

    //Weather
    private val geoResults: MutableList<GeoResult> = ArrayList()
    /**
     * Collects the per-city weather replies until all have arrived; they are then sorted by id and
     * handed to the adapter.
     */
    private val weatherInfos: MutableList<WeatherBeanInfo> = ArrayList()
    private lateinit var mWeatherViewModel: WeatherViewModel
    /**
     * Place used for the current-location query; loadWeatherByLocation sets it and falls back to
     * fixed values when it gets no place.
     */
    private var district: String = ""
    private var adCode = ""
    private var city = ""
    private var adapter: WeatheAdapter? = null

    override fun statusBarColor(): Int {
        return R.color.color_0F6368
    }


    override val isMainColor: Boolean
        get() = true

    override fun getTitleTitle(): String {
        return "气象查询"
    }

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.weatherStatus
    }

    /**
     * initViews must run first because it creates mWeatherViewModel, which initSearchers (through
     * loadWeatherByLocation) and initListener use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initSearchers()
        initListener()
    }

    /**
     * Releases both search objects and the bus subscription made in initListener before the base
     * class tears down.
     */
    override fun onDestroy() {
        routePlanSearch?.destroy()
        geoCoder?.destroy()
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * The route listener is attached before any search can start; this method also triggers the
     * first current-location load.
     */
    private fun initSearchers() {
        routePlanSearch = RoutePlanSearch.newInstance()
        geoCoder = GeoCoder.newInstance()
        routePlanSearch?.setOnGetRoutePlanResultListener(routePlanListener)
        loadWeatherByLocation()
    }

    private fun initListener() {
        mViewBinding.weatherSearch?.setOnSearchListener(object : OnWeatherSearchListener {
            override fun onSearch(
                startCity: String?, startDistrict: String?, startAdCode: String?,
                endCity: String?, endDistrict: String?, endAdCode: String?, date: String?
            ) {
                LogUtils.log(
                    "search", mapOf(
                        "startCity" to startCity.toString(),
                        "startDistrict" to startDistrict.toString(),
                        "startAdCode" to startAdCode.toString(),
                        "endCity" to endCity.toString(),
                        "endDistrict" to endDistrict.toString(),
                        "endAdCode" to endAdCode.toString(),
                        "time" to date.toString()
                    )
                )
                // The progress dialog appears only when the network is available, but the search
                // runs either way.
                if (NetworkUtil.isNetworkAvailable(this@WeatherActivity)) {
                    showPD("正在查询", true)
                }
                // Resets all per-search state so that counts, cities and replies from an earlier
                // search do not mix into this one.
                pointCount = 0
                resolvedCount = 0
                searchTime = date
                geoResults.clear()
                mWeatherViewModel.requestCount = 0
                weatherInfos.clear()
                adapter?.setNewData(ArrayList<WeatherBeanInfo>())
                // Start and end nodes are built from city and district names; the adcodes are only
                // logged.
                val start = PlanNode.withCityNameAndPlaceName(
                    startCity, startDistrict
                )
                val end =
                    PlanNode.withCityNameAndPlaceName(endCity, endDistrict)
                // Plans a time-first driving route, and the reply arrives in routePlanListener.
                routePlanSearch?.drivingSearch(
                    DrivingRoutePlanOption()
                        .policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST)
                        .trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH)
                        .from(start)
                        .to(end)
                )
            }
        })

        geoCoder?.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(result: GeoCodeResult?) {

            }

            // Called once for each searchButtonProcess request, which is once per route step
            // entrance.
            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
                val city = result?.addressDetail?.city
                val district = result?.addressDetail?.district
                val adCode = result?.addressDetail?.adcode ?: 0
                val province = result?.addressDetail?.province
                val countryName = result?.addressDetail?.countryName
                val street = result?.addressDetail?.street
                val streetNumber = result?.addressDetail?.streetNumber
                val town = result?.addressDetail?.town

                LogUtils.log(
                    "逆地理位置 onGetReverseGeoCodeResult", mapOf(
                        "province" to province.toString(),
                        "city" to city.toString(),
                        "adcode" to adCode.toString(),
                        "district" to district.toString(),
                        "countryName" to countryName.toString(),
                        "street" to street.toString(),
                        "streetNumber" to streetNumber.toString(),
                        "town" to town.toString()
                    )
                )
                // The reply is counted even when it is unusable, so the completion check below
                // still fires.
                resolvedCount++
                if (!TextUtils.isEmpty(city) &&
                    adCode != 0 && adCode.toString().length > 2
                ) {
                    // The reply is used only with a city and an adcode of more than two digits, so
                    // the replaceRange below stays in range.
                    val adCode = adCode.toString()
                    val geoResult = GeoResult()
                    geoResult.city = city
                    geoResult.district = district
                    // Turns a district code into a city-level code by zeroing its last two digits,
                    // e.g. 110105 becomes 110100.
                    geoResult.adcode = adCode.replaceRange(adCode.length - 2, adCode.length, "00")
                    // Only the first district seen for a city is kept, so each city gets one
                    // weather request.
                    val isExist = geoResults.any { it.city == city }
                    if (!isExist)
                        geoResults.add(geoResult)
                }

                // all route points have been resolved
                if (pointCount == resolvedCount) {

                    LogUtils.log("灾害城市", mapOf("cities" to geoResults.toString()))
                    // If no reply yielded a usable city, the dialog is closed and a not-found
                    // toast is shown.
                    if (geoResults.isEmpty()) {
                        dismissPD()
                        ToastUtils.show(this@WeatherActivity, "抱歉，未找到结果")
                    } else {
                        geoResults.forEachIndexed { index, geoResult ->
                            val city = geoResult.city?.replace("市", "")
                            val district = geoResult.district
                            val adCode = geoResult.adcode

                            mWeatherViewModel.requestWeatherAndDisaster(
                                city,
                                district,
                                adCode,
                                index,
                                searchTime
                            )

                        }
                    }
                }
            }
        })

        // Each LiveData routes to its own handler; the observers follow this activity's lifecycle.
        mWeatherViewModel.disasterLiveData.observe(this) {
            handleDisasterInfo(it)
        }
        mWeatherViewModel.weatherLiveData.observe(this) {
            handleWeatherInfo(it)
        }
        mWeatherViewModel.allWeatherLiveData.observe(this) {
            handleAllWeather(it)

        }

        // Reloads current-location weather whenever the string event "NET_STATUS" is posted; the
        // subscription is tied to this activity and removed in onDestroy.
        RxNPBusUtils.rxBus
            .ofType(String::class.java)
            .subscribe {
                if (it == "NET_STATUS") {
                    loadWeatherByLocation()
                }
            }.registerInBus(this)

    }

    /**
     * Non-null data fills the current weather and the first disaster entry and marks the page
     * complete; null shows the error layout with retry.
     */
    private fun handleAllWeather(data: AllWeather?) {
        if (data != null) {
            val diasters = data.diasterWeatherInfo
            showWeatherInfo(data.weatherInfo)
            showDisasterInfos(diasters)
            showComplete()
        } else {
            showError {
                onRetryClick()
            }
        }
    }

    /**
     *  error layout retry target event
     */
    private fun onRetryClick() {
        showLoading()
        loadWeatherByLocation()
    }
    /**
     *  error layout retry target event
     */
    private fun onRetryLocate() {
        showLoading()
        loadWeatherByLocation()
    }

    /**
     * Only the first disaster entry is shown; a null or empty list clears the view.
     */
    private fun showDisasterInfos(data: List<DistasterWeatherInfo>?) {
        if (!data.isNullOrEmpty()) {
            val info = data[0]
            mViewBinding.disasterWeatheView.setDisasterInfo(info)
        } else {
            mViewBinding.disasterWeatheView.setDisasterInfo(null)
        }
    }

    /**
     * Null or result-less replies are not added, but they still reach the completion check. With 3
     * cities, for example, the list is shown once requestCount reaches 3, even if only 2 entries
     * were added.
     */
    private fun handleWeatherInfo(weatherInfo: WeatherBeanInfo?) {
        if (weatherInfo != null && weatherInfo.result != null)
            weatherInfos.add(weatherInfo)
        if (mWeatherViewModel.requestCount >= geoResults.size) {
            dismissPD()
            if (weatherInfos.size > 1) {
                Collections.sort(weatherInfos, WeatherIdComparator())
            }
            adapter?.setNewData(weatherInfos)
        }

    }

    private fun handleDisasterInfo(it: DistasterWeatherInfo?) {
        mViewBinding.disasterWeatheView.setDisasterInfo(it)

    }

    private fun showWeatherInfo(it: WeatherBeanInfo?) {
        mViewBinding.weatherInfoView?.setWeatherInfo(it)
    }

    private val routePlanListener = object : OnGetRoutePlanResultListener {
        override fun onGetWalkingRouteResult(result: WalkingRouteResult?) {
        }

        override fun onGetTransitRouteResult(result: TransitRouteResult?) {
        }

        override fun onGetMassTransitRouteResult(result: MassTransitRouteResult?) {

        }

        // An ambiguous address gets its own message before the general failure check.
        override fun onGetDrivingRouteResult(result: DrivingRouteResult?) {
            if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                dismissPD()
                ToastUtils.show(this@WeatherActivity, "请检查您输入的起始地点")
                return
            }
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.routeLines.isNullOrEmpty()) {
                dismissPD()
                ToastUtils.show(this@WeatherActivity, "抱歉，未找到结果")
                return
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {

                val routeLines = result.routeLines

                LogUtils.log("result", mapOf("routeLines" to routeLines.toString()))
                if (routeLines.isNotEmpty()) {

                    // Only the first route line is used.
                    val routeLine = routeLines[0]
                    val allStep = routeLine.allStep
                    val size = allStep.size
                    val points = ArrayList<LatLng>()
                    val entrances = ArrayList<LatLng>()
                    // points drops the last waypoint of every step except the final one. For
                    // example, steps with 3 and 4 waypoints give 2 + 4 = 6 points. points is only
                    // logged; only the entrances are geocoded.
                    for (i in 0 until size) {

                        if (i == size - 1) points.addAll(allStep[i].wayPoints) else {
                            points.addAll(
                                allStep[i].wayPoints.subList(
                                    0,
                                    allStep[i].wayPoints.size - 1
                                )
                            )
                        }
                        entrances.add(allStep[i].entrance.location)
                    }

                    LogUtils.log("result", mapOf("points" to points.toString()))


                    // pointCount is raised before each request, so completion means one reply for
                    // each entrance.
                    for (point in entrances) {
                        pointCount++
                        searchButtonProcess(point)
                    }

                }

            }
        }

        override fun onGetIndoorRouteResult(result: IndoorRouteResult?) {
        }

        override fun onGetBikingRouteResult(result: BikingRouteResult?) {
        }

    }

    /**
     * Reverse-geocodes one point with a search radius of 1000, and the reply goes to the listener
     * set in initListener.
     */
    fun searchButtonProcess(pt: LatLng?) {
        val reverseGeoCodeOption = ReverseGeoCodeOption()
            .location(pt)
            .radius(1000)
            .newVersion(1)
            .pageNum(0)

        geoCoder?.reverseGeoCode(reverseGeoCodeOption)
    }

    /**
     * Creates the adapter and the view model; the other init steps depend on both.
     */
    private fun initViews() {

        mViewBinding.rvWeather?.layoutManager = LinearLayoutManager(this)
        adapter = WeatheAdapter()
        mViewBinding.rvWeather?.adapter = adapter
        mWeatherViewModel = ViewModelProvider(this).get(WeatherViewModel::class.java)
        // A fixed default address is used when there is no stored navigation info.
        val navInfo = MessageUnreadCounts.getNavInfo() ?: AddressBean(
            "北京市",
            "北京市",
            "东城区",
            "110100"
        )

        mViewBinding.weatherSearch?.setup(this, navInfo)
        // The disaster view calls back with a city and region, and the view model then requests
        // disaster data for them.
        mViewBinding.disasterWeatheView?.setup(this, navInfo) { city, region ->
            mWeatherViewModel.requestDisaster(city, region)
        }

    }


    private fun loadWeatherByLocation() {

        // When this returns null, each field falls back to a fixed value.
        val location = l_2.a.q()
        adCode = location?.adCode ?: "110100"
        district = location?.district ?: "大兴区"
        city = location?.city ?: "北京"
        // Codes of two characters or fewer cannot be city-leveled, so the error layout with retry
        // is shown instead.
        if (adCode.length > 2) {
            showLoading()
            mWeatherViewModel.requestAllWeather(
                city.replace("市", ""),
                district,
                adCode.replaceRange(adCode.length - 2, adCode.length, "00")
            )
        } else {
            showError {
                onRetryLocate()
            }
        }

    }
}
