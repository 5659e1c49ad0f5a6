/*
 * Shows one recorded driving event on a Baidu map and lets the driver appeal it. onCreate reads
 * the event from the intent extras, centres the map on the event's coordinates with a marker, and
 * fills the time, address, behaviour type, g-force and speed views. Tapping the title's right view
 * opens a ComplainDialog, whose confirmed text goes to the view model. A true appeal result posts
 * an AppealType on RxNPBusUtils. The lifecycle overrides forward each callback to the map view.
 */
package com.velviren.driving.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ZoomControls
import androidx.activity.viewModels
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.isNotNullOrEmpty
import com.velviren.core.ext.showToast
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.ComplainDialog
import com.velviren.driving.databinding.ActivityRountInfoBinding
import com.velviren.driving.mvvm.RouteInfoVieModel
import com.velviren.driving.mvvm.bean.AppealType
import com.velviren.stepcounter.utils.RxNPBusUtils
import timeutils.formatDuration
import s8.b0
import callback.ComplainCallback
import java.util.concurrent.TimeUnit

/**
 * 描述：路线详情
 */
class RouteInfoActivity : BaseActivity<ActivityRountInfoBinding>() {
    /**
     * Scoped to this activity, so appealResult() keeps its observer for the activity's lifetime.
     */
    val viewModel by viewModels<RouteInfoVieModel>()
    private var baiduMap: BaiduMap? = null
    /**
     * Set once an appeal succeeds on this screen, so further taps on the title's right view stop
     * opening the dialog.
     */
    private var appealSubmitted = false

    override fun getTitleTitle(): String {
        return ""
    }

    /**
     * 创建地图标志
     *
     * @param baiduMap  百度地图
     * @param latitude  纬度
     * @param longitude 经度
     */
    fun addMarker(
        baiduMap: BaiduMap?,
        latitude: Double,
        longitude: Double,
        iconResId: Int = R.mipmap.icon_map_address_main
    ) {
        // The marker is flat, anchored at its centre so the icon's middle sits on the point, and
        // drawn at half scale; with a null map nothing is added.
        val ll = LatLng(latitude, longitude)
        val bitmap = BitmapDescriptorFactory.fromResource(iconResId)
        val options = MarkerOptions()
            .flat(true)
            .position(ll)
            .anchor(0.5f, 0.5f)
            .scaleX(0.5f)
            .scaleY(0.5f)
            .icon(bitmap)
        baiduMap?.addOverlay(options)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Without extras the activity finishes and returns before any map or view setup runs.
            val extras = intent.extras ?: run {
                finish()
                return
            }
            getTitleRightView()?.visibility = View.VISIBLE
            getBinding().mapView?.onCreate(this, savedInstanceState)
            // The map is taken from the view only once and kept in the field for the marker and
            // camera calls.
            if (baiduMap == null) {
                baiduMap = getBinding().mapView?.map
            }
            getBinding().mapView?.showScaleControl(false)
            getBinding().mapView?.showZoomControls(false)
            //缩放控件的隐藏
            if (getBinding().mapView?.childCount ?: 0 > 1) {
                // Index 1 is read only when the map view has at least two children; it is hidden
                // only if it is an ImageView or ZoomControls, and INVISIBLE keeps its layout
                // space.
                val child = getBinding().mapView?.getChildAt(1)
                if (child is ImageView || child is ZoomControls) {
                    child?.visibility = View.INVISIBLE
                }
            }

            // The event id is passed unchanged to submitAppeal when a complaint is confirmed.
            val eventId = extras.getString("")
            val mapLatitude = extras.getString("latitude")
            val mapLongitude = extras.getString("longitude")
            val happenTime = extras.getString("happenTime")
            val address = extras.getString("address")
            val dangerousBehavior = extras.getInt("dangerousBehavior", -1)
            val isAppeal = extras.getInt("isAppeal", -1)
            val appealReson = extras.getInt("appealReson", -1)
            val callTime = extras.getInt("callTime", 0)
            val speed = extras.getString("speed", "")
            val limitSpeed = extras.getString("limitSpeed", "")
            val gravityValue = extras.getString("gravityValue", "")

            val loc = LatLng(mapLatitude?.toDouble() ?: 0.0, mapLongitude?.toDouble() ?: 0.0)
            val builderStr = MapStatus.Builder()
            // Zoom 17 and zero overlook are set on the builder, and the target is set again before
            // build(), so the animation moves to the event point with both settings.
            builderStr.target(loc).zoom(17f)
            builderStr.overlook(0f)
            val mapStatusUpdate =
                MapStatusUpdateFactory.newMapStatus(builderStr.target(loc).build())
            baiduMap?.animateMapStatus(mapStatusUpdate)

            addMarker(baiduMap, mapLatitude!!.toDouble(), mapLongitude!!.toDouble())

            getBinding().tvMapTime.text =
                "" + (if (!isNotNullOrEmpty(happenTime)) "" else happenTime)

            if (address != null && !TextUtils.isEmpty(address)) {
                getBinding().tvAddress.text = "" + address
            } else {
                getBinding().tvAddress.text = ""
            }

            // An appealed event (isAppeal 2) picks the right view's label by appealReson, with 1,
            // 2 and any other value as separate cases; any other isAppeal value gets a single
            // label.
            if (isAppeal == 2) {
                when (appealReson) {
                    1 -> getTitleRightView()?.text = ""
                    2 -> getTitleRightView()?.text = ""
                    else -> getTitleRightView()?.text = ""
                }
            } else {
                getTitleRightView()?.text = ""
            }

            getBinding().tvType.text = "" + when (dangerousBehavior) {
                1 -> ""
                2 -> ""
                3 -> ""
                4 -> ""
                5 -> ""
                // For behaviours 7 and 8, a positive callTime is formatted and appended; zero or
                // negative falls back to the plain label.
                7 -> if (callTime > 0) "" + callTime.formatDuration() + ")" else ""
                8 -> if (callTime > 0) "" + callTime.formatDuration() + ")" else ""
                9 -> ""
                else -> ""
            }
            // The g-force row and its divider are shown only for a non-empty value above zero, so
            // "0" hides them and "1.5" shows them.
            if (TextUtils.isEmpty(gravityValue) || !(gravityValue.toFloat() > 0)) {
                getBinding().clG?.visibility = View.GONE
                getBinding().view4?.visibility = View.GONE
            } else {
                getBinding().tvG?.text =
                    "${"" + String.format("",gravityValue.toFloat())}" + ""
                getBinding().clG?.visibility = View.VISIBLE
                getBinding().view4?.visibility = View.VISIBLE
            }

            // The limit text is used only for behaviour 5; like the speed, it keeps the part
            // before the first dot, so "62.7" becomes "62".
            val str =
                if (isNotNullOrEmpty(limitSpeed) && (dangerousBehavior == 5)) "" + limitSpeed.split(
                    "."
                )[0] + "" else ""
            if (isNotNullOrEmpty(speed)) getBinding().tvSpeed.text =
                "" + speed.split(".")[0] + "" + str

            b0.f(getTitleRightView()).n6(1L, TimeUnit.SECONDS).A5 {
                // The dialog opens only when the event is not already appealed and no appeal has
                // succeeded here.
                if (isAppeal != 2 && !appealSubmitted) {
                    ComplainDialog.newInstance(dangerousBehavior,
                        object : ComplainCallback {
                            override fun onConfirm(content: String) {
                                viewModel.submitAppeal(eventId, content)
                            }

                            override fun onCancel() {
                            }
                        }
                    ).show(supportFragmentManager, "ComplainDialog")
                }
            }
            // Only a true result acts; it maps the behaviour to an AppealType code, for example 5
            // to 3 and 7 to 4, and any unlisted value to -1.
            viewModel.appealResult().observe(this@RouteInfoActivity){
                if(it){
                    val type = when (dangerousBehavior) {
                        1 -> 0
                        2 -> 1
                        3 -> 2
                        4, 7, 8, 9 -> 4
                        5 -> 3
                        else -> -1
                    }
                    // Setting this flag before posting stops any later tap from reopening the
                    // dialog.
                    appealSubmitted = true
                    RxNPBusUtils.post(AppealType(type))
                    getTitleRightView()?.text = ""
                    showToast("已收到您的申诉，我们会尽快处理")
                }
            }

        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        // The map view is destroyed before the activity's own teardown.
        getBinding().mapView?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        getBinding().mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        getBinding().mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view writes into the same bundle that onCreate later passes back to
        // mapView.onCreate.
        getBinding().mapView?.onSaveInstanceState(outState)
    }

}
