/*
 * Shows a map with the device's position and the circular geofences held by the driving manager.
 * initView sets up the map view and registers this activity as its location source, so the map
 * calls activate. activate builds a one-shot, high-accuracy location client, and onLocationChanged
 * passes each good fix back to the map's listener. initData reads the fences on the IO dispatcher,
 * skips ids it has already seen and draws each type-0 fence on the main thread. Resume, pause,
 * save and destroy are passed on to the map view.
 */
package com.velviren.driving.ui.activity.common

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.amap.api.fence.GeoFence
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MyLocationStyle
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityFenceBinding
import com.velviren.driving.utils.ColorConstants
import app.driving.prefs.DrivingPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap

open class FenceActivity : BaseActivity<ActivityFenceBinding>(
    ActivityFenceBinding::inflate
), LocationSource, AMapLocationListener {
    /**
     * A null client means location is inactive. activate builds a client only while this is null,
     * and deactivate clears it so the next activate builds a fresh one.
     */
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null

    override fun getTitleTitle(): String {
        return "围栏"
    }

    /**
     * Keyed by fence id in insertion order. It stops a repeated id from being drawn twice, whether
     * the id repeats within one list or across later initData runs. It is written from the IO
     * dispatcher.
     */
    private val fences: MutableMap<String, GeoFence> = LinkedHashMap()
    /**
     * Collects the centre of every circle drawn by drawCircle.
     */
    private val boundsBuilder = LatLngBounds.Builder()

    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        locationChangedListener = listener
        if (locationClient == null) {
            try {
                AMapLocationClient.setApiKey(DrivingPreferences.apiKey)
                locationClient = AMapLocationClient(App.instance)
                locationOption = AMapLocationClientOption()
                locationClient?.setLocationListener(this)
                locationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                // With once-location set, the client reports a single fix and then stops, so each
                // activation places the position marker once.
                locationOption?.isOnceLocation = true

                locationClient?.setLocationOption(locationOption)

                locationClient?.startLocation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The map calls this when it no longer needs location, and onDestroy calls it too. A second
     * call only clears the listener, since locationClient is already null.
     */
    override fun deactivate() {
        locationChangedListener = null
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
    }

    /**
     * Open so subclasses can change how a fence is rendered. The fence radius is widened from
     * Float to Double for the circle's radius.
     */
    open fun drawCircle(fence: GeoFence) {
        val center = LatLng(fence.center.latitude, fence.center.longitude)

        // Touches the map, so callers run this on the main thread; initData switches to Main
        // before calling it.
        viewBinding?.mapView?.map?.addCircle(
            CircleOptions().center(center).radius(fence.radius.toDouble())
                .strokeColor(ColorConstants.primaryColor).fillColor(
                    ColorConstants.secondaryColor
                ).strokeWidth(5f)
        )
        boundsBuilder.include(center)
    }

    override fun initListeners() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding?.mapView?.onCreate(savedInstanceState)
        viewBinding?.mapView?.map?.let {
            it.uiSettings.isRotateGesturesEnabled = false
            // Zooms in by 6 levels relative to the map's starting zoom.
            it.moveCamera(CameraUpdateFactory.zoomBy(6f))
            configureMap(it)
        }
    }

    /**
     * The map view is destroyed first, then the location client is stopped and released.
     */
    override fun onDestroy() {
        viewBinding?.mapView?.onDestroy()
        deactivate()
        super.onDestroy()
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // Fixes arriving after deactivate are dropped because the listener is null. An error code
        // of 0 is forwarded; any other code is logged with its info.
        if (null != locationChangedListener && null != aMapLocation) {
            if (aMapLocation.errorCode == 0) {
                locationChangedListener?.onLocationChanged(aMapLocation)
            } else {
                Log.e(
                    "AmapErr",
                    "定位失败," + aMapLocation.errorCode + ": " + aMapLocation.errorInfo
                )
            }
        }
    }

    override fun onPause() {
        viewBinding?.mapView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        viewBinding?.mapView?.onResume()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super, so the map view writes its state into the same bundle the activity has
        // already filled.
        viewBinding?.mapView?.onSaveInstanceState(outState)
    }

    private fun drawIfCircle(fence: GeoFence) {
        // Only type-0 fences are drawn, but initData still records other types in fences.
        if (fence.type == 0) {
            drawCircle(fence)
        }
    }

    private fun configureMap(map: AMap) {
        // Registering this activity as the source lets the map drive activate and deactivate once
        // my-location is enabled below.
        map.setLocationSource(this)
        map.uiSettings.isMyLocationButtonEnabled = true
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point))
        // A fully transparent stroke and fill hide the accuracy circle, leaving only the gps_point
        // icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.strokeWidth(0f)
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        map.setMyLocationStyle(myLocationStyle)
        map.isMyLocationEnabled = true
        map.setMyLocationType(AMap.LOCATION_TYPE_LOCATE)
    }

    fun initListener() {

    }

    override fun initData() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // A null manager or a null fence list yields an empty list, so nothing is drawn.
                val geoFences = MainManager.drivingManager?.geoFences ?: emptyList()

                for (fence in geoFences) {
                    if (fences.containsKey(fence.fenceId)) {
                        continue
                    }

                    // Each draw hops to the main thread, and the id is recorded only after the
                    // draw returns.
                    withContext(Dispatchers.Main) { drawIfCircle(fence) }
                    fences[fence.fenceId] = fence
                }
            }
        }
    }
}
