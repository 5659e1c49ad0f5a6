/*
 * Renders one driving trip as a card: setRecord copies a Records object's date, times, addresses,
 * duration, distance, status tag, risk count and score into the bound views and styles the three
 * trip-type tabs from records.type. The business, personal and passenger tabs set mSelectedType to
 * 1, 2 or 3 and report the stored record's id, that type and the record to the listener, but they
 * do not restyle the tabs themselves. Tab styles change only through refreshTabStyles or another
 * setRecord. The record field is the state shared between setRecord and the click handlers.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.cactus.core.net.driving.bean.Records
import com.velviren.core.ext.formatDecimal
import com.velviren.core.ext.hide
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutDrivingRouteViewBinding
import com.velviren.driving.utils.TextWeightUtils
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.core.ext.formatDuration
import kotlin.math.abs

/**
 * 驾驶行程布局
 */
class DrivingRouteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's views become this view's children at
     * construction.
     */
    private val binding = LayoutDrivingRouteViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // ==================== 状态和回调 ====================

    // 行程类型选择监听器
    private var onSelectListener: ((recordId: Int?, type: Int?, records: Records?) -> Unit)? = null

    // ==================== 数据模型 ====================

    var mSelectedType: Int? = 1

    init {
        bindClickListeners()
    }

    // ==================== 点击事件处理 ====================
    /**
     * 商务行程
     */
    private fun onBusinessClick(view: View) {
        mSelectedType = 1
        // With no record set yet, the id falls back to -1 while the record argument is null.
        onSelectListener?.invoke(record?.id ?: -1, mSelectedType, record)
    }

    /**
     * 个人行程
     */
    private fun onPersonalClick(view: View) {
        mSelectedType = 2
        onSelectListener?.invoke(record?.id ?: -1, mSelectedType, record)
    }

    /**
     * 同乘者过滤
     */
    private fun onPassengerClick(view: View) {
        mSelectedType = 3
        onSelectListener?.invoke(record?.id ?: -1, mSelectedType, record)
    }

    /**
     * Last non-null record passed to setRecord, read by the click handlers.
     */
    private var record: Records? = null
    /**
     * 刷新数据
     */
    fun setRecord(records: Records?) {
        // A null record is ignored, so the card and the record field keep the previous trip.
        if (records == null) {
            return
        }
        record = records
        // The record's own type replaces any tab the user clicked earlier.
        mSelectedType = records.type
        // 获取数据
        val timeDate = DateUtils2.convertPattern(records.startTime, "MM-dd")
        val timeStart = DateUtils2.convertPattern(records.startTime, "HH:mm")
        val timeEnd = DateUtils2.convertPattern(records.endTime, "HH:mm")
        val startAddress = records.startingPoint
        val endAddress = records.endPoint
        // duration is truncated to Int and made non-negative before formatting, so -90 and 90
        // format the same.
        val durationText = formatDuration(abs(records.duration.toInt()))
        // totalDistance is divided by 1000 to match the kilometre label: 2350 becomes 2.35 before
        // formatting to one decimal place.
        val distance = (records.totalDistance / 1000.0).formatDecimal(1)

        // 更新时间信息
        binding.tvJourneyDate.text = timeDate
        binding.tvJourneyTime.text = "$timeStart" + "至" + "$timeEnd"

        TextWeightUtils.setFontWeight(binding.tvStartAddress, TextWeightUtils.FontWeight.MEDIUM)
        TextWeightUtils.setFontWeight(binding.tvEndAddress, TextWeightUtils.FontWeight.MEDIUM)
        // Empty or null addresses show the unknown placeholder.
        if (TextUtils.isEmpty(startAddress)) {
            binding.tvStartAddress.text = "未知"
        } else {
            binding.tvStartAddress.text = startAddress
        }
        if (TextUtils.isEmpty(endAddress)) {
            binding.tvEndAddress.text = "未知"
        } else {
            binding.tvEndAddress.text = endAddress
        }
        binding.tvDuration.text = "时长：" + durationText
        binding.tvDistance.text = "距离：" + distance + "公里"
        // isDeal 0 shows the analysing tag; any other value shows the short-trip tag up to and
        // including 2000, that is 2 km, and hides the tag above that.
        when (records.isDeal) {
            0 -> {
                binding.tvTag.visible()
                binding.tvTag.text = "分析中"
            }
            else -> {
                if (records.totalDistance > 2000.0) {
                    binding.tvTag.hide()
                } else {
                    binding.tvTag.visible()
                    binding.tvTag.text = "超短行程"
                }
            }
        }

        // Positive counts go through setContent with the count wrapped in high_light markup for
        // the custom view to handle; otherwise a plain string with a literal 0 is set.
        if(records.detailNumber>0){
            binding.tvRisk.setContent("记录风险行为 [${records.detailNumber}](high_light) 次")
        }else{
            binding.tvRisk.text = "记录风险行为 0 次"
        }

        // score is truncated to Int, so 87.9 shows as 87.
        binding.viewScore.setScore(records.score.toInt())
        updateTabStyles(records.type)
    }

    /**
     * 绑定点击事件监听器
     */
    private fun bindClickListeners() {
        binding.btnBusiness.setOnClickListener { view -> onBusinessClick(view) }
        binding.btnPersonal.setOnClickListener { view -> onPersonalClick(view) }
        binding.btnPassenger.setOnClickListener { view -> onPassengerClick(view) }
    }

    /**
     * 更新tab样式
     */
    private fun updateTabStyles(type: Int?) {
        // Exactly one tab gets medium weight, white text and the filter background, while the
        // others get normal weight, black60 text and the personal background; any type other than
        // 1 or 2, including null, selects the passenger tab.
        when (type) {
            1 -> {
                // 商务行程选中：选中项白色字，其他项 black60 色字
                TextWeightUtils.setFontWeight(binding.btnBusiness, TextWeightUtils.FontWeight.MEDIUM)
                TextWeightUtils.setFontWeight(binding.btnPersonal, TextWeightUtils.FontWeight.NORMAL)
                TextWeightUtils.setFontWeight(binding.btnPassenger, TextWeightUtils.FontWeight.NORMAL)

                binding.btnBusiness.setTextColor(Color.WHITE)
                binding.btnBusiness.setBackgroundResource(R.drawable.shape_route_filter)
                binding.btnPersonal.setTextColor(context.getColor(R.color.black60))
                binding.btnPersonal.setBackgroundResource(R.drawable.shape_route_personal)
                binding.btnPassenger.setTextColor(context.getColor(R.color.black60))
                binding.btnPassenger.setBackgroundResource(R.drawable.shape_route_personal)
            }

            2 -> {
                // 个人行程选中：选中项白色字，其他项 black60 色字
                TextWeightUtils.setFontWeight(binding.btnBusiness, TextWeightUtils.FontWeight.NORMAL)
                TextWeightUtils.setFontWeight(binding.btnPersonal, TextWeightUtils.FontWeight.MEDIUM)
                TextWeightUtils.setFontWeight(binding.btnPassenger, TextWeightUtils.FontWeight.NORMAL)

                binding.btnBusiness.setTextColor(context.getColor(R.color.black60))
                binding.btnBusiness.setBackgroundResource(R.drawable.shape_route_personal)
                binding.btnPersonal.setTextColor(Color.WHITE)
                binding.btnPersonal.setBackgroundResource(R.drawable.shape_route_filter)
                binding.btnPassenger.setTextColor(context.getColor(R.color.black60))
                binding.btnPassenger.setBackgroundResource(R.drawable.shape_route_personal)
            }

            else -> {
                // 同乘者选中：选中项白色字，其他项 black60 色字
                TextWeightUtils.setFontWeight(binding.btnBusiness, TextWeightUtils.FontWeight.NORMAL)
                TextWeightUtils.setFontWeight(binding.btnPersonal, TextWeightUtils.FontWeight.NORMAL)
                TextWeightUtils.setFontWeight(binding.btnPassenger, TextWeightUtils.FontWeight.MEDIUM)

                binding.btnBusiness.setTextColor(context.getColor(R.color.black60))
                binding.btnBusiness.setBackgroundResource(R.drawable.shape_route_personal)
                binding.btnPersonal.setTextColor(context.getColor(R.color.black60))
                binding.btnPersonal.setBackgroundResource(R.drawable.shape_route_personal)
                binding.btnPassenger.setTextColor(Color.WHITE)
                binding.btnPassenger.setBackgroundResource(R.drawable.shape_route_filter)
            }
        }
    }

    /**
     * 设置选择监听器
     * @param listener 选中回调，参数：(记录id, 行程类型, 记录)
     */
    fun setOnSelectListener(listener: (Int?, Int?, Records?) -> Unit) {
        // Replaces any previous listener; only one is held.
        onSelectListener = listener
    }

    /**
     * 手动更新样式
     */
    fun refreshTabStyles() {
        // Restyles the tabs from mSelectedType, which is how a tab click's selection becomes
        // visible.
        updateTabStyles(mSelectedType)
    }
}
