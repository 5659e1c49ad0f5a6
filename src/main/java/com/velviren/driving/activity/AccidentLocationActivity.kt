/*
 * Lets the user pick an accident location on a Baidu map in three ways: by typing, by panning the
 * map, or by running a nearby search. Typed text is saved to AddressHistory and sent to the
 * suggestion search. When a pan ends, the map centre is reverse-geocoded and its POI list fills
 * the POI list. The search block runs a 100 m nearby POI search. Tapping a suggestion or a POI
 * writes its name into etLocation, saves the name and coordinate under mType, and finishes.
 * onDestroy then posts the input text as an AccidentLocation. initViews must run before
 * addListeners, because every listener is set through `?.` on searchers created there.
 */
package com.velviren.driving.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.gyf.cactus.core.manager.l_2
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.adapter.PoiAdapter
import com.velviren.driving.adapter.SuggestionAdapter
import com.velviren.driving.databinding.ActivityAccidentLocationBinding
import com.velviren.driving.mvvm.bean.AccidentLocation
import com.velviren.stepcounter.utils.RxNPBusUtils
import db.AddressHistory
import logging.LogUtils
import permission.PermissionUtils
import s8.b0
import java.util.concurrent.TimeUnit

class AccidentLocationActivity : BaseActivity<ActivityAccidentLocationBinding>() {

    private var baiduMap: BaiduMap? = null

    private var geoCoder: GeoCoder? = null

    /**
     * Gives the suggestion search its city. If this is null or has no city, typing saves history
     * but requests no suggestions.
     */
    private var location: BDLocation? = null

    private var suggestionSearch: SuggestionSearch? = null

    private var poiSearch: PoiSearch? = null

    val mAdapter: SuggestionAdapter by lazy {
        SuggestionAdapter()
    }

    val mPoiAdapter: PoiAdapter by lazy {
        PoiAdapter()
    }

    /**
     * Read from the "type" extra, defaulting to 0, and passed as a string to every AddressHistory
     * save.
     */
    val mType: Int by lazy {
        intent.getIntExtra("type", 0)
    }

    override fun getTitleTitle(): String {
        return "位置选择"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("")
        initViews()
        addListeners()
    }

    /**
     * 将输入框中的地址通过RxBus发送出去
     */
    override fun onDestroy() {
        // Posted whatever the field holds, even if nothing was picked. Item taps set the text
        // before finish(), so a pick arrives here as the chosen name.
        RxNPBusUtils.post(AccidentLocation(mViewBinding.etLocation?.text?.toString()))
        mViewBinding.mapview?.onDestroy()
        geoCoder?.destroy()
        poiSearch?.destroy()
        suggestionSearch?.destroy()
        baiduMap?.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.mapview?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mapview?.onResume()
    }

    /**
     * setupMap runs first and creates poiSearch. The other two searchers are created here, so
     * addListeners finds all three non-null.
     */
    fun initViews() {
        setupMap()
        suggestionSearch = SuggestionSearch.newInstance()
        location = l_2.q()
        geoCoder = GeoCoder.newInstance()
        mViewBinding.rvSug.apply {
            layoutManager = LinearLayoutManager(this@AccidentLocationActivity)
            adapter = mAdapter
        }
        mViewBinding.rvPoi?.adapter = mPoiAdapter
        mViewBinding.rvPoi?.layoutManager = LinearLayoutManager(this@AccidentLocationActivity)
    }

    /**
     * 逆地理编码 将坐标转换为地址
     */
    fun searchButtonProcess(lng: LatLng?) {
        // Searches within 1000 m of the given point and asks for page 0. Results arrive in
        // onGetReverseGeoCodeResult.
        val option = ReverseGeoCodeOption().location(lng).radius(1000)
            .newVersion(1).pageNum(0)
        geoCoder?.reverseGeoCode(option)
    }

    @SuppressLint("CheckResult")
    fun addListeners() {
        mViewBinding.etLocation?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Returns before saving, so clearing the field stores no empty entry. This watcher
                // also fires on the setText from an item tap, so a picked name is saved here too.
                if (s?.isEmpty() == true) {
                    return
                }
                AddressHistory.saveAddress("$s", "$mType")
                val city = location?.city
                if (TextUtils.isEmpty(city)) {
                    return
                }
                // citylimit(false) does not confine results to the city; the city only weights
                // them. Results arrive in onGetSuggestionResult.
                suggestionSearch?.requestSuggestion(
                    SuggestionSearchOption()
                        .citylimit(false)
                        .keyword("$s")
                        .city(city)
                )
            }
        })


        // Each run of this block checks permission and then searches.
        b0.f(mViewBinding.flSearch)
            .n6(1, TimeUnit.SECONDS)
            .A5 {
                // Without location permission, the block only shows a toast and starts no search.
                if (!PermissionUtils.hasLocationPermission(this)) {
                    ToastUtils.showToast(this, "位置权限未开启")
                    return@A5
                }
                searchNearbyPois()
            }


        //搜索结果监听
        suggestionSearch?.setOnGetSuggestionResultListener(object : OnGetSuggestionResultListener {
            override fun onGetSuggestionResult(suggestionResult: SuggestionResult?) {
                LogUtils.log("位置poi", mapOf("suggestionResult" to "${suggestionResult?.allSuggestions}"))
                // The list is re-shown on every result, even a null one, and a tap on it hides it
                // again.
                mViewBinding.rvSug?.visibility = View.VISIBLE
                mAdapter.setNewData(suggestionResult?.allSuggestions)
            }
        })

        poiSearch?.setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
            override fun onGetPoiResult(poiResult: PoiResult?) {
                val allPoi = poiResult?.allPoi
                // A null or empty result leaves the previously shown POIs in place.
                if (allPoi.isNullOrEmpty()) {
                    return
                }
                mPoiAdapter.setNewData(allPoi)
            }

            override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult?) {

            }

            override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult?) {

            }

            override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult?) {

            }
        })

        geoCoder?.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(result: GeoCodeResult?) {

            }

            override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult?) {
                val poiList = reverseGeoCodeResult?.poiList
                LogUtils.log("逆地理位置 onGetReverseGeoCodeResult", mapOf("poiList" to "$poiList"))
                LogUtils.log("逆地理位置 onGetReverseGeoCodeResult", mapOf("poiRegionsInfoList" to "${reverseGeoCodeResult?.poiRegionsInfoList}"))
                LogUtils.log("逆地理位置 onGetReverseGeoCodeResult", mapOf("roadInfoList" to "${reverseGeoCodeResult?.roadInfoList}"))
                val addressDetail = reverseGeoCodeResult?.addressDetail
                LogUtils.log(
                    "逆地理位置 onGetReverseGeoCodeResult",
                    mapOf(
                        "province" to "${addressDetail?.province}",
                        "city" to "${addressDetail?.city}",
                        "district" to "${addressDetail?.district}",
                        "countryName" to "${addressDetail?.countryName}",
                        "street" to "${addressDetail?.street}",
                        "streetNumber" to "${addressDetail?.streetNumber}",
                        "town" to "${addressDetail?.town}",
                    )
                )
                // A null or empty poiList also leaves the previous POIs; only a non-empty list
                // replaces them.
                poiList?.let {
                    if (it.isEmpty()) {
                        return
                    }
                    mPoiAdapter.setNewData(it)
                }
            }

        })
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            mViewBinding.rvSug?.visibility = View.GONE
            val data = adapter?.data
            // True when data is null or empty, since null != false.
            if (data?.isEmpty() != false) {
                return@setOnItemChildClickListener
            }
            // Guards a stale position, e.g. size 3 with position 3 returns.
            if (data.size <= position) {
                return@setOnItemChildClickListener
            }
            val suggestionInfo = data[position] as? SuggestionResult.SuggestionInfo ?: return@setOnItemChildClickListener
            val address = suggestionInfo.key
            val pt = suggestionInfo.pt
            LogUtils.log("address click", mapOf("address" to address, "pt" to "$pt"))
            mViewBinding.etLocation?.setText(address)
            AddressHistory.saveAddress(address, "$mType")
            // Without a point only the name is saved. The coordinate is stored longitude first,
            // e.g. "116.40,39.91".
            if (pt != null) {
                AddressHistory.saveCoordinate("${pt.longitude},${pt.latitude}", "$mType")
            }
            finish()
        }
        mPoiAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter?.data
            if (data?.isEmpty() != false) {
                return@setOnItemChildClickListener
            }
            if (data.size <= position) {
                return@setOnItemChildClickListener
            }
            val poiInfo = data[position] as? PoiInfo ?: return@setOnItemChildClickListener
            val name = poiInfo.name
            // This is the POI's own location, not the field, and it is saved in the same
            // longitude,latitude order.
            val location = poiInfo.location
            LogUtils.log("address click", mapOf("name" to name))
            mViewBinding.etLocation?.setText(name)
            AddressHistory.saveAddress(name, "$mType")
            AddressHistory.saveCoordinate("${location.longitude},${location.latitude}", "$mType")
            finish()
        }
    }

    fun setupMap() {
        mViewBinding.mapview?.apply {
            showScaleControl(false)
            showZoomControls(false)
        }
        poiSearch = PoiSearch.newInstance()
        baiduMap = mViewBinding.mapview?.map
        baiduMap?.setViewPadding(20, 0, 0, 0)
        // If this is null, the map is neither centred nor given a status listener, so panning
        // triggers no reverse geocode.
        val location = l_2.q() ?: return
        val update = MapStatusUpdateFactory
            .newLatLngZoom(LatLng(location.latitude, location.longitude), 18f)
        //移动地图到当前位置
        baiduMap?.setMapStatus(update)

        baiduMap?.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(status: MapStatus?) {

            }

            override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) {

            }

            override fun onMapStatusChange(status: MapStatus?) {

            }

            override fun onMapStatusChangeFinish(status: MapStatus?) {
                LogUtils.log("位置改变", mapOf("mapStatus" to "${status?.toString()}"))
                // The status target is the map centre after a pan or zoom, and it feeds the
                // reverse geocode.
                searchButtonProcess(status?.target)
            }
        })
    }

    /**
     * poi检索附近
     */
    fun searchNearbyPois() {
        // Searches around this location, not the map centre, with the typed text as keyword.
        val location = l_2.q() ?: return
        val latLng = LatLng(location.latitude, location.longitude)
        val option = PoiNearbySearchOption()
            .keyword("${mViewBinding.etLocation?.text}")
            .location(latLng)
            .radius(100)
            .pageNum(0)
            .radiusLimit(true)
            .scope(2)
        poiSearch?.searchNearby(option)
    }
}
