/*
 * Shows one risk event from the launching intent's extras on a fixed map, and lets the user appeal
 * it. onCreate reads the extras, places a marker, and fills the time, address, type, G value and
 * speed labels. It then wires the title bar's right button to open ComplainDialog, whose
 * ComplainCallbackImpl passes the typed text to viewModel. Results from viewModel.complainResult
 * come back through AppealResultCollector, which sets appealSubmitted so that later clicks are
 * ignored. The map view's lifecycle calls are forwarded from the activity's own lifecycle methods.
 */
package com.velviren.driving.ui.activity.route

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ZoomControls
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxbinding4.view.clicks
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.hasContent
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.ComplainDialog
import com.velviren.driving.databinding.ActivityRountInfoBinding
import com.velviren.driving.mvvm.viewmodel.RouteInfoVieModel
import com.velviren.driving.utils.StyleFileLoader
import kotlinx.coroutines.launch
import com.velviren.core.ext.formatDuration
import java.util.concurrent.TimeUnit

/**
 * 风险详情页
 */
class RouteInfoActivity : BaseActivity<ActivityRountInfoBinding>(ActivityRountInfoBinding::inflate) {


    /**
     * Taken from the map view in onCreate. If it stays null, the gesture and marker calls below do
     * nothing through the safe calls.
     */
    private var aMap: AMap? = null
    val viewModel by viewModels<RouteInfoVieModel>()
    /**
     * Set only by AppealResultCollector after a successful result, and read by the click handler.
     * It is a plain field that is not saved to state, so a recreated activity starts again at
     * false.
     */
    var appealSubmitted = false // 防重复申诉标志
    override fun initView(savedInstanceState: Bundle?) {
    }
    override fun initData() {
    }
    override fun initListeners() {
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val bundle = intent.extras
            // Without extras there is nothing to show, so the screen closes before the map is
            // touched.
            if (null == bundle) {
                finish()
                return
            }

            tvRight?.visibility = View.VISIBLE

            // The map view gets onCreate before its map is read, matching the onResume, onPause
            // and onSaveInstanceState forwarding below.
            viewBinding.mapView?.onCreate(savedInstanceState)
            // 复制地图样式文件
            StyleFileLoader.copyAssetToFiles(this, "baiduMap3.sty")
            // 设置地图
            if (aMap == null) {
                aMap = viewBinding.mapView?.map
            }
            
            viewBinding.mapView?.let {
                // With every gesture off, the map can only be looked at, not panned or zoomed.
                aMap?.uiSettings?.setAllGesturesEnabled(false)
            }

            // 隐藏地图上多余的控件（ImageView / ZoomControls）
            if ((viewBinding.mapView?.childCount ?: 0) > 1) {
                // Only the child at index 1 is checked, and it is hidden only when it is an
                // ImageView or ZoomControls.
                val view = viewBinding.mapView?.getChildAt(1)
                if (view is ImageView || view is ZoomControls) {
                    view?.visibility = View.INVISIBLE
                }
            }


            val id = bundle.getString("id")
            // 经纬度
            val latitude = bundle.getString("latitude")
            val longitude = bundle.getString("longitude")

            // 发生时间
            val happenTime = bundle.getString("happenTime")
            // 发生地址
            val address = bundle.getString("address")
            // A missing int extra falls back to -1 (callTime to 0), which leads to the default
            // branches below.
            val dangerousBehavior = bundle.getInt("dangerousBehavior", -1)
            val isAppeal = bundle.getInt("isAppeal", -1)
            val appealReason = bundle.getInt("appealReason", -1)
            val callTime = bundle.getInt("callTime", 0)

            // 速度
            val speed = bundle.getString("speed", "")
            val limitSpeed = bundle.getString("limitSpeed", "")
            val gravityValue = bundle.getString("gravityValue", "")

            // Falls back to the main address icon when the extra does not give a drawable.
            @DrawableRes val riskRes = bundle.getInt("riskRes",R.mipmap.icon_map_address_main)

            val lat = latitude?.toDoubleOrNull()
            val lng = longitude?.toDoubleOrNull()
            val latLng = LatLng(lat ?: 0.0, lng ?: 0.0)
            // The marker is added only when both coordinates parse as doubles. If either is
            // missing or non-numeric, no marker is shown and the other fields are still set.
            if (lat != null && lng != null) {
                addRiskMarker(aMap, lat, lng, riskRes)
            }

            // 时间
            viewBinding.tvMapTime.text = "时间：${if (!happenTime.hasContent()) "" else happenTime}"

            // 添加地址
            if (address == null || TextUtils.isEmpty(address)) {
                viewBinding.tvAddress.text = "地点：未知"
            } else {
                viewBinding.tvAddress.text = "地点：$address"
            }



            // An isAppeal of 2 means an appeal already exists, and appealReason then picks the
            // label: 1 shows success, 2 shows rejected, and any other value shows in progress.
            if (isAppeal == 2) {
                // 已申诉
               when(appealReason) {
                   1  -> {
                       tvRight?.text = "申诉成功"
                   }
                   2 -> {
                       tvRight?.text = "申诉驳回"
                   }
                   else -> {
                       tvRight?.text = "处理中"
                   }
               }
            } else {
                // 未申诉过
                tvRight?.text = "申诉"
            }

            // The same codes drive AppealResultCollector's type mapping, so a new code needs an
            // entry in both places.
            val remark = buildString {
                when (dangerousBehavior) {
                    0 -> append("正常")
                    1 -> append("中度急刹车")
                    2 -> append("急加速")
                    3 -> append("急转弯")
                    4 -> append("分神(解锁手机)")
                    5 -> append("超速")
                    6 -> append("紧急制动")
                    7 -> {
                        // With callTime 0 or less, no duration is added, and only the label is
                        // shown.
                        if (callTime > 0) {
                            append("分神(接电话 ${formatDuration(callTime)})")
                        } else {
                            append("分神(接电话)")
                        }
                    }
                    8 -> {
                        if (callTime > 0) {
                            append("分神(打电话 ${formatDuration(callTime)})")
                        } else {
                            append("分神(打电话)")
                        }
                    }
                    9 -> append("分神(触碰手机)")
                    13 -> append("轻度急刹车")
                    14 -> append("重度急刹车")
                    else -> {
                        // Unlisted codes, for example 10 to 12, leave only the prefix in tvType.
                        append("")
                    }
                }
            }
            viewBinding.tvType.text = "类型：$remark"

            // Empty, non-numeric or non-positive values hide both clG and view4. Example: "0.456"
            // shows "G 值：0.46g", while "abc" parses to null, falls back to 0, and is hidden.
            if (TextUtils.isEmpty(gravityValue) || (gravityValue.toFloatOrNull() ?: 0f) <= 0) {
                viewBinding.clG?.visibility = View.GONE
                viewBinding.view4?.visibility = View.GONE
            } else {
                viewBinding.tvG?.text = "G 值：${String.format("%.2f", gravityValue.toFloat())}g"
                viewBinding.clG?.visibility = View.VISIBLE
                viewBinding.view4?.visibility = View.VISIBLE
            }

            // The fractional part is dropped by cutting at the first "."; for example, speed
            // "62.8" and limitSpeed "60.0" show 62 and 60. When speed is empty, tvSpeed keeps its
            // layout text.
            if (speed.isNotEmpty()) {
                var limitText = ""
                // The limit is added only for code 5, and only when limitSpeed is not empty.
                if (limitSpeed.isNotEmpty() && dangerousBehavior == 5) {   // 超速才展示限速
                   limitText = "（限速：${limitSpeed!!.split(".")[0]} km/h）"
                }
                viewBinding.tvSpeed.text = "速度：${speed!!.split(".")[0]} km/h $limitText"
            }

            // throttleFirst lets at most one click through per second, so quick taps cannot open
            // several dialogs. isAppeal is the value read at creation, so only appealSubmitted can
            // change whether the dialog opens during this screen's life.
            tvRight.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // 已申诉或本次已提交过申诉时不再弹出
                    if (isAppeal != 2 && !appealSubmitted) {
                        // The dialog receives the risk code, and the callback receives the record
                        // id that viewModel.requestComplain sends.
                        ComplainDialog.newInstance(
                            dangerousBehavior,
                            ComplainCallbackImpl(this@RouteInfoActivity, id),
                        ).show(supportFragmentManager, "ComplainDialog")
                    }
                }

            // 收集申诉结果
            lifecycleScope.launch {
                // Collection stops when the activity falls below STARTED and starts again each
                // time it returns, with a new collector each time.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.complainResult.asFlow()
                        .collect(AppealResultCollector(dangerousBehavior, this@RouteInfoActivity))
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * The map view is destroyed before the base class finishes its teardown.
     */
    override fun onDestroy() {
        // 在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        viewBinding.mapView?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState(outState)，实现地图生命周期管理
        viewBinding.mapView?.onSaveInstanceState(outState)
    }

    override fun getTitleTitle(): String {
        return "地图详情"
    }


    /**
     * 添加风险位置标记
     */
    fun addRiskMarker(aMap: AMap?, lat: Double, lng: Double, @DrawableRes riskRes: Int) {
        // The view is inflated without a parent and turned into a bitmap by fromView, so later
        // changes to markerView do not change the marker on the map.
        val latLng = LatLng(lat, lng)

        // 创建自定义标记视图
        val markerView = layoutInflater.inflate(R.layout.layout_rra_marker, null)
        // A missing ic_mark_bg view leaves the layout's own image in place.
        markerView.findViewById<AppCompatImageView>(R.id.ic_mark_bg)?.setImageResource(riskRes)

        // 创建 BitmapDescriptor
        val bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView)

        // 创建标记选项

        val markerOptions = MarkerOptions()
            .position(latLng)
            .icon(bitmapDescriptor)

        // 添加标记到地图
        aMap?.addMarker(markerOptions)
    }

}
