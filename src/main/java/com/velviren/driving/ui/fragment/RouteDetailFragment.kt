/*
 * Shows the details of one recorded driving event as labelled Chinese text lines. The caller
 * passes a RecordRoute to create, which stores it in the fragment arguments. The record getter
 * reads it back from there. initView fills each view from that record. It also reads the
 * over-speed settings from MainManager to build the over-speed explanation. The other lifecycle
 * hooks add nothing.
 */
package com.velviren.driving.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.RecordRoute
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.hide
import com.velviren.core.ext.hasContent
import com.velviren.core.ext.show
import com.velviren.driving.databinding.FragmentRouteDetailBinding
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.core.ext.formatDuration

/**
 * @FileName: RouteDetailFragment.kt
 * @Description: 记录详情
 */
class RouteDetailFragment : BaseFragment<FragmentRouteDetailBinding>() {
    companion object {
        /**
         * A null route is accepted; record is then null and initView sets no text.
         */
        fun create(route: RecordRoute?): RouteDetailFragment {
            return RouteDetailFragment().apply {
                arguments = bundleOf("record" to route)
            }
        }
    }

    /**
     * The record is kept in the fragment arguments, so a fragment the system recreates keeps it.
     * While it is null, initView leaves every view as inflated.
     */
    val record: RecordRoute? get() = arguments?.getSerializable("record") as RecordRoute?

    @SuppressLint("SetTextI18n")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        record?.let { record ->
            val dangerousBehavior = record.dangerousBehavior
            val callTime = record.callTime
            /**
             * A missing G value becomes "0", which takes the hide branch further down.
             */
            val gravityValue = record.gravityValue ?: "0"
            val speed = record.speed
            val limitSpeed = record.limitSpeed
            val happenTime = record.happenTime
            val address = record.address


            /**
             * Each config is read separately, and any null field leaves the matching value null;
             * the explanation text checks these values before using them.
             */
            val type2SpeedTime =
                MainManager.getType2SpeedConfig()?.speedTime
            val type2OverSpeed =
                MainManager.getType2SpeedConfig()?.overspeed?.toInt()
            val normalOverSpeed =
                MainManager.getNormalSpeedConfig()?.overspeed?.toInt()
            val speedType = record.speedType
            /**
             * Speed type 2 is a continuous over-speed span, so the line shows happenTime, then the
             * end time converted to the HH:mm:ss pattern; a missing end is passed as an empty
             * string.
             */
            if (speedType != null && speedType == 2) {
                binding.tvMapTime.text =
                    "时间范围：${happenTime}" + " 到 " + DateUtils2.convertPattern(
                        record.happenTimeEnd ?: "",
                        "HH:mm:ss"
                    )

            } else {
                binding.tvMapTime.text =
                    "时间：$happenTime"
            }


            /**
             * A null or empty address shows the unknown-place label instead of a blank.
             */
            if (address == null || TextUtils.isEmpty(address)) {
                binding.tvAddress.text = "地点：未知"
            } else {
                binding.tvAddress.text = "地点：$address"
            }

            /**
             * Each behaviour code maps to a fixed label, and an unlisted code leaves only the
             * prefix. For example, code 5 reads as continuous over-speed when speedType is 2 and
             * instantaneous over-speed otherwise.
             */
            binding.tvType.text = "类型：" + when (dangerousBehavior) {
                1 -> "中度急刹车"
                13 -> "轻度急刹车"
                14 -> "重度急刹车"
                2 -> "急加速"
                3 -> "急转弯"
                4 -> "分神(解锁手机)"
                5 -> if (speedType == 2) "连续超速" else "瞬时超速"
                6 -> "紧急制动"
                // A positive callTime is appended as a formatted duration; zero or less shows the
                // bare label.
                7 -> if (callTime > 0) "分神(接电话 ${
                    formatDuration(callTime)
                })" else "分神(接电话)"

                8 -> if (callTime > 0) "分神(打电话 ${
                    formatDuration(callTime)
                })" else "分神(打电话)"

                9 -> "分神(触碰手机)"
                0 -> "正常"

                else -> ""
            }

            /**
             * A value of zero or below hides both the G row and its divider; otherwise "1.234" is
             * shown as "G 值：1.23g".
             */
            if (TextUtils.isEmpty(gravityValue) || gravityValue.toFloat() <= 0) {
                binding.clG?.visibility = View.GONE
                binding.view4?.visibility = View.GONE

            } else {
                binding.clG?.visibility = View.VISIBLE
                binding.view4?.visibility = View.VISIBLE
                binding.tvG?.text =
                    "G 值：" + String.format("%.2f", gravityValue.toFloat()) + "g"
            }

            /**
             * The speed line is written only when speed has content; otherwise the view keeps its
             * inflated text.
             */
            if (speed.hasContent()) {
                var extra = ""
                if (limitSpeed.hasContent()) {
                    // The speed limit is appended only for over-speed events (code 5), e.g.
                    // "（限速：120.00km/h）".
                    if (dangerousBehavior != null && dangerousBehavior == 5) extra =
                        "（限速：${
                            String.format(
                                "%.2f", limitSpeed?.toFloat()
                            )
                        }km/h）"
                }
                val showSpeedTip =
                    if (record.speedType == 2) "平均速度" else "速度"
                binding.tvSpeed.text =
                    "$showSpeedTip：${String.format("%.2f", speed?.toFloat())}km/h $extra"
            }



            /**
             * When the needed config values are null, the description view is shown but its text
             * is left as inflated.
             */
            if (dangerousBehavior != null && dangerousBehavior == 5) {
                binding.tvDesc.show()
                if (record.speedType == 2 && type2OverSpeed != null && type2SpeedTime != null) {
                    binding.tvDesc.text =
                        "说明：系统设定监测窗口为${type2SpeedTime}秒（管理员设置），车辆在每秒的实时速度均超过限速${type2OverSpeed}km/h（如限速120 km/h，车辆持续保持125 km/h以上），则判定为连续超速。"
                } else if (normalOverSpeed != null) {
                    binding.tvDesc.text =
                        "说明：车辆在每秒的实时速度超过限速${normalOverSpeed}km/h（如限速120 km/h，车辆达到125 km/h以上），则判定为瞬时超速。"
                }
            } else {
                binding.tvDesc.hide()
            }

        }
    }

    /**
     * initData, initListeners and onBindingCreated do nothing here, so every view is filled in
     * initView.
     */
    @SuppressLint("SetTextI18n")
    override fun initData() {

    }

    override fun initListeners() {

    }

    override fun onBindingCreated(view: View) {
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRouteDetailBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentRouteDetailBinding.inflate(inflater, container, false)
    }
}
