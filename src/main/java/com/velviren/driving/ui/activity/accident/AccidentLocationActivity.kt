/*
 * Lets the user pick an address either by typing, which fetches AMap input suggestions, or by
 * panning the map, which runs a nearby POI search around the camera centre. initView sets up the
 * map, and setupMap registers the activity as the map's location source, so the map calls
 * activate. activate starts a one-shot location request, and its fix lands in onLocationChanged as
 * lastLocation. Both kinds of search wait on lastLocation. Tapping a result either writes to
 * AccidentCache or posts an AddressInfo on the bus, then finishes; onDestroy always posts the text
 * field's content as an AccidentLocation.
 */
package com.velviren.driving.ui.activity.accident

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.TagLogger
import app.driving.prefs.DrivingPreferences
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.velviren.core.base.BaseActivity
import com.velviren.core.CoreApp
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityAccidentLocationBinding
import com.velviren.driving.manager.AccidentCache
import com.velviren.driving.mvvm.bean.AccidentLocation
import com.velviren.driving.mvvm.bean.AddressInfo
import com.velviren.driving.ui.adapter.common.PoiAdapter
import com.velviren.driving.ui.adapter.common.SuggestionAdapter
import com.velviren.stepcounter.utils.LogUtils
import com.velviren.stepcounter.utils.RxNPBusUtils

/**
 * Acts as the map's LocationSource and as the location client's listener, so location fixes pass
 * through this class on their way to the map. Camera callbacks start POI searches, and the POI
 * callbacks fill the lower list.
 */
class AccidentLocationActivity :
    BaseActivity<ActivityAccidentLocationBinding>(ActivityAccidentLocationBinding::inflate),
    LocationSource,
    AMapLocationListener,
    AMap.OnCameraChangeListener,
    PoiSearchV2.OnPoiSearchListener {
    override fun getTitleTitle(): String = "位置选择"
    /**
     * Holds Inputtips results for the rvSug list, which is shown only when some results arrive.
     */
    private val mAdapter by lazy { SuggestionAdapter() }
    /**
     * Holds nearby POI results from onPoiSearched for the rvPoi list.
     */
    private val mPoiAdapter by lazy { PoiAdapter() }
    /**
     * Set by the map in activate and cleared in deactivate; while it is null, onLocationChanged
     * ignores fixes.
     */
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    /**
     * Last fix with errorCode 0. Its city scopes the suggestion query, and while it is null no
     * search of either kind runs.
     */
    private var lastLocation: AMapLocation? = null

    private var poiSearch: PoiSearchV2? = null
    private var poiQuery: PoiSearchV2.Query? = null

    /**
     * Read from the "type" extra with default 0 and passed to AccidentCache as a string, so 0
     * becomes "0".
     */
    private val mType by lazy {
        intent.getIntExtra("type", 0)
    }

    /**
     * When equal to "LOCATION_SOURCE_ACCIDENT", picks go to AccidentCache; any other value, null
     * included, posts an AddressInfo instead.
     */
    private val mSource by lazy {
        intent.getStringExtra("source")
    }

    /**
     * Hides the built-in buttons and draws the custom gps_point icon with no accuracy circle: the
     * stroke and fill are fully transparent and the stroke width is 0.
     */
    private fun setupMap(map: AMap) {
        val uiSettings: UiSettings = map.uiSettings
        map.setLocationSource(this)
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isZoomControlsEnabled = false
        val myLocationStyle = MyLocationStyle()
        val icon = BitmapDescriptorFactory.fromResource(R.drawable.gps_point)
        myLocationStyle.myLocationIcon(icon)
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.strokeWidth(0f)
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        map.myLocationStyle = myLocationStyle
        // Enabling my-location after setLocationSource(this) is what makes the map call activate
        // on this activity.
        map.isMyLocationEnabled = true
        map.myLocationType = AMap.LOCATION_TYPE_LOCATE
        map.setOnCameraChangeListener(this)
    }

    /**
     * Builds a client only if none exists. The API key is set before the client is constructed.
     * isOnceLocation means each client delivers one fix and then stops. Exceptions are printed and
     * not rethrown.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        this.locationChangedListener = listener
        if (locationClient == null) {
            try {
                AMapLocationClient.setApiKey(DrivingPreferences.apiKey)
                locationClient = AMapLocationClient(CoreApp.CONTEXT)
                locationOption = AMapLocationClientOption()
                locationClient?.setLocationListener(this)
                locationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                locationOption?.isOnceLocation = true
                locationClient?.setLocationOption(locationOption)
                locationClient?.startLocation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Releases the client and nulls it, so a later activate builds a fresh one.
     */
    override fun deactivate() {
        locationChangedListener = null
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
    }

    override fun initData() {
        viewBinding.rvSug.layoutManager = LinearLayoutManager(this)
        viewBinding.rvSug.adapter = mAdapter
        viewBinding.rvPoi.adapter = mPoiAdapter
        viewBinding.rvPoi?.layoutManager = LinearLayoutManager(this)
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.etLocation?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text sends no query and leaves the suggestion list as it was.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (!TextUtils.isEmpty(it.toString())) {
                        // Before the first fix there is no city, so typing does nothing until a
                        // location arrives.
                        val cityName = lastLocation?.city ?: ""
                        if (!TextUtils.isEmpty(cityName)) {
                            val query = InputtipsQuery(s.toString(), cityName).apply {
                                // The city biases the suggestions but does not restrict them to
                                // that city.
                                cityLimit = false
                            }
                            val inputTips = Inputtips(this@AccidentLocationActivity, query)
                            inputTips.setInputtipsListener(object : Inputtips.InputtipsListener {
                                override fun onGetInputtips(tips: MutableList<Tip>?, resultCode: Int) {
                                    // Null or empty results leave the list and its visibility
                                    // unchanged.
                                    if (!tips.isNullOrEmpty()) {
                                        viewBinding?.rvSug?.isVisible = true
                                        mAdapter.setNewData(tips)
                                    }
                                }
                            })
                            inputTips.requestInputtipsAsyn()
                        }
                    }
                }
            }
        })
        // A tapped suggestion hides the list, copies its name into the text field, stores or posts
        // the address, and closes the screen.
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            viewBinding.rvSug?.isVisible = false
            val data = adapter.data
            // Bounds check so a tap on a position the data no longer has is ignored.
            if (data.isNotEmpty() && data.size > position) {
                val item = data[position]
                if (item is Tip) {
                    val name = item.name
                    val point = item.point
                    TagLogger.logTagMapDebug("address click", hashMapOf("address" to name, "pt" to "$point"))
                    viewBinding.etLocation?.setText(name)
                    if (mSource == "LOCATION_SOURCE_ACCIDENT") {
                        AccidentCache.setAddress(name, mType.toString())
                        if (point != null) {
                            // Stored as "longitude,latitude". For example, latitude 31.2 and
                            // longitude 121.4 become "121.4,31.2". A tip without a point stores
                            // only the address.
                            AccidentCache.setLat("${point.longitude},${point.latitude}", mType.toString())
                        }
                    } else {
                        // Latitude and longitude stay null when the tip has no point.
                        val addressInfo = AddressInfo()
                        addressInfo.latitude = item.point?.latitude
                        addressInfo.longitude = item.point?.longitude
                        addressInfo.address = item.name
                        addressInfo.adCode = item.adcode
                        RxNPBusUtils.post(addressInfo)
                    }

                    // finish leads to onDestroy, which also posts the name just put in the text
                    // field.
                    finish()
                }
            }
        }
        // Same flow as for suggestions but for nearby POIs, using title, latLonPoint and adCode;
        // it does not touch rvSug visibility.
        mPoiAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data
            if (data.isNotEmpty() && data.size > position) {
                val item = data[position]
                if (item is PoiItemV2) {
                    val name = item.title
                    val point = item.latLonPoint
                    TagLogger.logTagMapDebug("address click", hashMapOf("name" to name))

                    viewBinding.etLocation?.setText(name)
                    if (mSource == "LOCATION_SOURCE_ACCIDENT") {
                        AccidentCache.setAddress(name, mType.toString())
                        AccidentCache.setLat("${point.longitude},${point.latitude}", mType.toString())
                    } else {
                        val addressInfo = AddressInfo()
                        addressInfo.latitude = item.latLonPoint?.latitude
                        addressInfo.longitude = item.latLonPoint?.longitude
                        addressInfo.address = item.title
                        addressInfo.adCode = item.adCode
                        RxNPBusUtils.post(addressInfo)
                    }

                    finish()
                }
            }
        }
    }

    /**
     * mapview.onCreate must run before the map is used. zoomBy(6f) zooms in relative to the
     * current level rather than setting an absolute zoom.
     */
    override fun initView(savedInstanceState: Bundle?) {
        title = ""
        viewBinding?.mapview?.onCreate(savedInstanceState)
        viewBinding?.mapview?.map?.apply {
            uiSettings.isRotateGesturesEnabled = false
            this.moveCamera(CameraUpdateFactory.zoomBy(6f))
            setupMap(this)
        }
    }

    override fun onCameraChange(position: CameraPosition?) {
    }

    /**
     * Runs after every pan or zoom, but only once a fix exists. The progress dialog shows only
     * while the POI list is empty, so later pans refresh quietly. The query uses empty keyword,
     * type and city, asks for the first page of 20, and searches within 10 * 1000 = 10000 m of the
     * camera target. A missing target falls back to 0.0, 0.0.
     */
    override fun onCameraChangeFinish(position: CameraPosition?) {
        lastLocation?.let {
            if (mPoiAdapter.data.isEmpty()) {
                showPD()
            }
            val query = PoiSearchV2.Query("", "", "").apply {
                pageSize = 20
                pageNum = 1
            }
            val poiSearch = PoiSearchV2(this@AccidentLocationActivity, query).apply {
                val searchBound = PoiSearchV2.SearchBound(
                    LatLonPoint(
                        position?.target?.latitude ?: 0.0,
                        position?.target?.longitude ?: 0.0
                    ), 10 * 1000
                )
                setBound(searchBound) // 设置周边搜索的中心点以及半径
                setOnPoiSearchListener(this@AccidentLocationActivity) // 设置数据返回的监听器
                searchPOIAsyn()
            }
        }

    }

    /**
     * Posts the current text even if nothing was picked, then tears down the map view and the
     * location client.
     */
    override fun onDestroy() {
        RxNPBusUtils.post(
            AccidentLocation(
                viewBinding.etLocation?.text?.toString()
            )
        )
        viewBinding.mapview?.onDestroy()
        viewBinding?.mapview?.onDestroy()
        locationClient?.onDestroy()
        super.onDestroy()
    }

    /**
     * Fixes are forwarded only between activate and deactivate. errorCode 0 means success; any
     * other code is logged and keeps the previous lastLocation.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        if (locationChangedListener != null && location != null) {
            if (location.errorCode == 0) {
                lastLocation = location

                locationChangedListener?.onLocationChanged(location)
            } else {
                LogUtils.debug("AmapErr", "定位失败," + location.errorCode + ": " + location.errorInfo)
            }
        }
    }

    /**
     * The map view must follow the activity's pause and resume to stop and restart rendering.
     */
    override fun onPause() {
        super.onPause()
        viewBinding.mapview?.onPause()
    }

    /**
     * Single-POI lookups are not requested here, so this callback does nothing.
     */
    override fun onPoiItemSearched(item: PoiItemV2?, resultCode: Int) {

    }

    /**
     * The dialog is dismissed for every result, including failures. An empty or null result keeps
     * the previous POI list.
     */
    override fun onPoiSearched(result: PoiResultV2?, resultCode: Int) {
        dismissPD()
        val poiItems = result?.pois
        if (!poiItems.isNullOrEmpty()) {
            mPoiAdapter.setNewData(poiItems)
        }
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapview?.onResume()
    }
}
