/*
 * Shows trip risk points on a map. When approvalType is "APPLICATION", planRoute draws the planned
 * drive path from RouteStore.routePlanResult; otherwise it draws the recorded track from
 * RouteStore.points. Risk points and way points from RouteStore then become markers, each carrying
 * its MarkerInfo as JSON in the snippet, which onMarkerClick parses to open an edit screen or a
 * detail screen. A "RISK_EVENT" string on the RxNPBusUtils bus rebuilds the risk markers, and the
 * map view's lifecycle follows the activity callbacks. All drawing uses aMap, which only initMap
 * sets.
 */
package com.velviren.driving.sgc.activities.use

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gyf.cactus.core.bean.RoutePlanResult
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.MarkerInfo
import com.gyf.cactus.core.net.driving.bean.Point
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.MessageDialog
import com.velviren.driving.databinding.ActivityRraRiskBinding
import com.velviren.driving.manager.RouteStore
import com.velviren.driving.utils.RouteDrawer
import com.velviren.stepcounter.utils.CoordinateConverter
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import java.util.concurrent.TimeUnit
import app.device.JsonUtils
import route.RoutePlanner
import com.jakewharton.rxbinding4.view.clicks

class RRARiskActivity : BaseActivity<ActivityRraRiskBinding>(ActivityRraRiskBinding::inflate) {
  private var routePlanner: RoutePlanner? = null
  private var endPoint: LatLng? = null
  private var startPoint: LatLng? = null
  private var aMap: AMap? = null
  /**
   * A missing extra becomes an empty string, so any value other than "APPLICATION" takes the
   * view-and-detail branch in every check below.
   */
  private val approvalType by lazy { intent.getStringExtra("approvalType") ?: "" }
  private val enableUpdate by lazy { intent.getBooleanExtra("enableUpdate", false) }
  private val travelPointManager by lazy { RouteDrawer() }
  /**
   * loadRiskPoints clears and rebuilds riskPointInfos and riskMarkers together, while
   * loadWayPoints only appends to the way point lists.
   */
  private var riskPointInfos: MutableList<MarkerInfo> = mutableListOf()
  private var wayPointInfos: MutableList<MarkerInfo> = mutableListOf()
  private var riskMarkers: MutableList<Marker> = mutableListOf()
  private var wayMarkers: MutableList<Marker> = mutableListOf()
  /**
   * The click emission passed in is ignored, and the add screen opens with no extras.
   */
  private fun startAddCacheActivity(obj: Any?) {
    var intent = Intent(this, AddCacheRiskActivity::class.java)
    startActivity(intent)
  }

  /**
   * Every branch returns true, so the click is consumed. A marker without an id, such as a way
   * point, looks up key 0L in APPLICATION mode, so nothing opens unless a risk point is stored
   * under that key.
   */
  private fun onMarkerClick(marker: Marker): Boolean {
    // 点击标记后，编辑或查看风险点详情
    val content = marker.options.snippet
    if (TextUtils.isEmpty(content)) {
      return true
    }
    val markerInfo: MarkerInfo? =
      JsonUtils.fromJsonOrNull(content, MarkerInfo::class.java)
    if (approvalType == "APPLICATION") {
      // In APPLICATION mode loadRiskPoints copied item.key into markerInfo.id, so this lookup uses
      // the same key the map is read by.
      var riskPoint = RouteStore.riskPoints?.get(markerInfo?.id ?: 0L)
      if (riskPoint != null) {
        var intent = Intent(this, AddCacheRiskActivity::class.java)
        intent.putExtra("title", "编辑风险点")
        intent.putExtra("isUpdate", true)
        markerInfo?.id?.let { intent.putExtra("id", it) }
        intent.putExtra("riskPoint", JsonUtils.toJson(riskPoint))
        startActivity(intent)
      }
    } else {
      // Outside APPLICATION mode the id came from item.id, and enableUpdate is forwarded so the
      // detail screen knows whether editing is allowed.
      val intent = Intent(this, RiskDetailActivity::class.java)
      markerInfo?.id?.let { intent.putExtra("id", it) }
      intent.putExtra("title", "风险点详情")
      intent.putExtra("enableUpdate", enableUpdate)
      startActivity(intent)
    }
    return true
  }

  override fun getTitleTitle(): String {
    return intent.getStringExtra("title") ?: "添加风险点"
  }

  /**
   * Only points with speed of at least 7 are converted and kept, and the first and last kept
   * points become start and end. A null list, or one with no point that fast, passes null ends and
   * an empty route to drawRouteWithMarkers.
   */
  private fun drawJourney(list: List<Point>?) {
    val result: MutableList<LatLng> = ArrayList()
    list?.forEach { item ->
      if (item.speed >= 7) {
        val coords: DoubleArray = CoordinateConverter.convert(item.x, item.y)
        result.add(LatLng(coords[0], coords[1]))
      }
    }

    val start: LatLng? = result.firstOrNull()
    val end: LatLng? = result.lastOrNull()
    travelPointManager.drawRouteWithMarkers(aMap, start, end, result) {
      viewBinding.mapView?.map?.getMapScreenShot(object : AMap.OnMapScreenShotListener {
        override fun onMapScreenShot(bitmap: Bitmap?) {

        }

        override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {

        }

      })
    }

  }

  private fun initMap(savedInstanceState: Bundle?) {
    // onCreate returns Unit, so the early return happens only when mapView is null, leaving aMap
    // null for all later drawing.
    viewBinding.mapView?.onCreate(savedInstanceState) ?: return
    viewBinding.mapView?.map?.let { map ->
      aMap = map
      // zoomBy changes the zoom relative to the current level rather than setting it outright.
      map?.moveCamera(CameraUpdateFactory.zoomBy(6f))
      setupMapUi(map)
      map?.setOnMarkerClickListener { marker ->
        onMarkerClick(marker)
      }
    }
  }

  private fun planRoute() {
    if (approvalType == "APPLICATION") {
      val result: RoutePlanResult? = RouteStore.routePlanResult
      val startPoint: LatLonPoint? = result?.startPoint
      val endPoint: LatLonPoint? = result?.endPoint
      val routeLines: DrivePath? = result?.routeLines
      // A missing start or end from the stored result falls back to latitude 0.0, longitude 0.0.
      this.startPoint = LatLng(startPoint?.latitude ?: 0.0, startPoint?.longitude ?: 0.0)
      this.endPoint = LatLng(endPoint?.latitude ?: 0.0, endPoint?.longitude ?: 0.0)
      routePlanner = RoutePlanner(
        this, aMap, routeLines, result?.startPoint, result?.endPoint, null
      )
      routePlanner?.setNodeIconVisibility(false)
      routePlanner?.setColorfulLine(false)
      routePlanner?.removeFromMap()
      routePlanner?.addToMap()
      routePlanner?.zoomToSpan()
    } else {
      // 绘制行程轨迹
      drawJourney(RouteStore.points)
    }
  }

  /**
   * Coordinates are passed through convertBack and kept as strings, so addMarkerToMap's convert
   * call can place them. Calling this again appends a second copy of every way point and adds
   * markers for all of them.
   */
  private fun loadWayPoints() {
    RouteStore.wayPoints?.forEach { item ->
      val markerInfo = MarkerInfo()
      // 使用 ?: 0.0 来提供默认值，并在需要时处理 null
      val latitude = item?.latitude ?: 0.0
      val longitude = item?.longitude ?: 0.0
      // Coordinates are stored converted by CoordinateConverter.convertBack, and addMarkerToMap
      // converts them back with CoordinateConverter.convert before placing the marker.
      val gcCoords = CoordinateConverter.convertBack(latitude, longitude)
      // 确保 gcCoords 数组有足够的元素
      if (gcCoords.size >= 2) {
        markerInfo.latitude = gcCoords[0].toString()
        markerInfo.longitude = gcCoords[1].toString()
      }
      // Way points set no sourceUrl, so addMarkerToMap loads this local image as the icon.
      markerInfo.localRes = R.mipmap.ic_tujing_bg
      wayPointInfos.add(markerInfo)
    }
    // 添加 途径点
    wayPointInfos.forEach { item ->
      addMarkerToMap(aMap, item, wayMarkers)
    }

  }

  /**
   * 配置地图 UI
   */
  private fun setupMapUi(map: AMap?) {
    // 配置地图 UI
    val uiSettings = map?.uiSettings
    uiSettings?.isScaleControlsEnabled = false // 设置比例尺不显示
    uiSettings?.isZoomControlsEnabled = false // 设置放大缩小按钮不显示
    map?.showBuildings(false)  //去3D
    // 我的位置样式
    val myLocationStyle = MyLocationStyle()
    myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point))
    myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
    myLocationStyle.strokeWidth(0f)
    myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
    map?.setMyLocationStyle(myLocationStyle)
    map?.isMyLocationEnabled = false
    map?.setMyLocationType(1)
  }


  /**
   * Only risk points are reloaded; way points are loaded once from initData.
   */
  private fun reloadData() {
    loadRiskPoints()
  }


  /**
   * 加载风险点
   */
  private fun loadRiskPoints() {
    // 先清空所有的风险点
    riskMarkers.forEach { item ->
      item.remove()
    }
    // Old markers are removed from the map before the lists are cleared, so a RISK_EVENT reload
    // replaces the risk markers instead of stacking them.
    riskMarkers.clear()
    riskPointInfos.clear()
    RouteStore.riskPoints?.values?.forEach { item ->
      val markerInfo = MarkerInfo()
      // sourceFlag becomes the image source; when it is empty, addMarkerToMap falls back to
      // localRes.
      markerInfo.sourceUrl = item.sourceFlag
      if (approvalType == "APPLICATION") {
        markerInfo.id = item.key
      } else {
        markerInfo.id = item.id?.toLong()
      }
      // 使用 ?: 0.0 来提供默认值，并在需要时处理 null
      val latitude = item.latitude?.toDouble() ?: 0.0
      val longitude = item.longitude?.toDouble() ?: 0.0
      val gcCoords = CoordinateConverter.convertBack(latitude, longitude)
      // 确保 gcCoords 数组有足够的元素
      if (gcCoords.size >= 2) {
        markerInfo.latitude = gcCoords[0].toString()
        markerInfo.longitude = gcCoords[1].toString()
      }
      riskPointInfos.add(markerInfo)
    }
    //添加 风险点
    riskPointInfos.forEach { item ->
      addMarkerToMap(aMap, item, riskMarkers)
    }

  }

  /**
   * The route is drawn first, then risk markers, then way point markers.
   */
  override fun initData() {
    // 路线规划
    planRoute()
    // 第一次进入加载风险点
    reloadData()
    loadWayPoints()
  }

  @SuppressLint("CheckResult")
  override fun initListeners() {
    // throttleFirst passes the first tap and drops further taps within one second.
    viewBinding.btnAdd.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(::startAddCacheActivity)
    viewBinding.btnNext.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
      finish()
    }
    viewBinding.cardSkip.setOnClickListener {
      finish()
    }
    // Only the "RISK_EVENT" string triggers a reload; other strings are ignored. The subscription
    // is tied to this activity with addTo, and onDestroy calls RxNPBusUtils.unregister(this).
    RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
      when (it) {
        "RISK_EVENT" -> {
          loadRiskPoints()
        }
      }
    }.addTo(this)

    // Tapping this layout shows the hint about tapping risk point icons.
    layoutEnd.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
      showMapTipDialog(it)
    }

  }

  override fun initView(savedInstanceState: Bundle?) {
    initMap(savedInstanceState)
    icCommon2.setImageResource(R.mipmap.ic_risk_question)
    icCommon2.show()
    // The button bar shows when editing is enabled or in APPLICATION mode, and is hidden
    // otherwise.
    if (enableUpdate || approvalType == "APPLICATION") {
      viewBinding.clBtn.show()
    } else {
      viewBinding.clBtn.hide()
    }

  }

  override fun onResume() {
    super.onResume()
    viewBinding.mapView?.onResume()
  }

  override fun onPause() {
    super.onPause()
    viewBinding.mapView?.onPause()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    viewBinding.mapView?.onSaveInstanceState(outState)
  }

  override fun onDestroy() {
    RxNPBusUtils.unregister(this)
    // The map view is destroyed before super.onDestroy runs.
    viewBinding.mapView.onDestroy()
    super.onDestroy()
  }

  /**
   * 添加标记
   *
   * @param aMap
   * @param markerInfo
   * @param mark
   */
  private fun addMarkerToMap(
    aMap: AMap?, markerInfo: MarkerInfo?, mark: MutableList<Marker>?
  ) {
    // Markers are added asynchronously inside Glide's onResourceReady, so the mark list fills only
    // after each image loads, and a failed load adds no marker. For example, stored strings "31.2"
    // and "121.4" are parsed, passed through convert, and the resulting pair becomes the marker
    // position.
    if (markerInfo == null) return
    val latitude = markerInfo.latitude
    val longitude = markerInfo.longitude
    // Markers without both coordinate strings are skipped. This covers a point whose convertBack
    // result had fewer than two values, since its latitude and longitude were never set.
    if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
      return
    }
    val coords: DoubleArray =
      CoordinateConverter.convert(latitude?.toDouble() ?: 0.0, longitude?.toDouble() ?: 0.0)
    // 确保 coords 数组有足够的元素
    if (coords.size >= 2) {
      val view: View =
        this.getLayoutInflater().inflate(R.layout.layout_rra_marker, null)
      val aIvRounded: AppCompatImageView =
        view.findViewById(R.id.ic_mark_bg)!!
      // 异步加载 Bitmap
      val sourceUrl = markerInfo.sourceUrl
      // An empty sourceUrl loads markerInfo.localRes instead of a remote image.
      Glide.with(this).asBitmap().load(if (TextUtils.isEmpty(sourceUrl)) markerInfo.localRes else sourceUrl)
        .listener(object : RequestListener<Bitmap?> {
          override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap?>,
            isFirstResource: Boolean
          ): Boolean {
            // Returning false lets Glide go on with its normal failure handling for the target.
            return false
          }

          override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap?>?,
            dataSource: DataSource,
            isFirstResource: Boolean
          ): Boolean {
            // 加载成功，处理 Bitmap
            aIvRounded.setImageBitmap(resource)
            // fromView snapshots the inflated layout only after the loaded bitmap has been set
            // into it, so the icon shows the image.
            val icon: BitmapDescriptor = BitmapDescriptorFactory.fromView(view)
            val latLng = LatLng(coords[0], coords[1])
            val markerOptions: MarkerOptions =
              MarkerOptions().position(latLng).icon(icon)
                .snippet(MainManager.gson.toJson(markerInfo))
            val marker = aMap?.addMarker(markerOptions);
            marker?.let {
              mark?.add(it)
            }
            // Returning false also lets Glide set the bitmap into aIvRounded through into().
            return false
          }
        }).into(aIvRounded)
    }
  }


  /**
   * The argument is the ignored click emission; the dialog uses a string resource as its title.
   */
  private fun showMapTipDialog(v: Any?) {
    MessageDialog.show(
      supportFragmentManager, resources.getString(R.string.dialog_1), "点击地图风险点图标可查看风险点详情"
    )
  }

}
