/*
 * Fills one analysis row per AnalyseNewBean: description texts, formatted ten-day and overall
 * values with their unit, and this month's value. The bar beside the row is coloured by comparing
 * the month value with the bean's red and yellow thresholds. A trend arrow and figure come from
 * rateData. Tapping the type area opens a popup, anchored under the type icon, that shows the
 * bean's explanation text.
 */
package com.velviren.driving.ui.adapter.common

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.velviren.driving.R
import com.velviren.driving.utils.DecimalFormatUtils
import popup.PopupWindowBuilderHelper
import kotlin.math.abs

class AnalyseAdapter : BaseQuickAdapter<AnalyseNewBean, BaseViewHolder>(R.layout.layout_new_analyse) {
    override fun convert(holder: BaseViewHolder, bean: AnalyseNewBean?) {
        bean?.let {
            val position = holder.absoluteAdapterPosition
            // Whether fl_bg shows depends only on whether this is the first row of the adapter.
            holder.setGone(R.id.fl_bg,position==0)
            holder.setText(R.id.tv_type_name,it.analyseType)
            holder.setText(R.id.tv_ten_desc,it.tenExplain)
            holder.setText(R.id.tv_all_desc,it.allExplain)
            holder.setText(R.id.tv_month,it.monthData.toString())
            val flLine = holder.getView<FrameLayout>(R.id.fl_line)
            val ten = DecimalFormatUtils.formatDecimal(it.tenData)
            val all = DecimalFormatUtils.formatDecimal(it.allData)
            holder.setText(R.id.tv_ten_num, ten + it.unit)
            holder.setText(R.id.tv_all_num, all + it.unit)

            holder.setText(R.id.tv_unit, it.unit.toString())

            // The red threshold is tested first, so a value that reaches both thresholds gets the
            // red colour. With redData 10, yellowData 5 and monthData 7, the yellow branch
            // applies.
            when {
                it.monthData >= it.redData -> {
                    flLine?.setBackgroundColor(Color.parseColor("#E65050"))
                }

                it.monthData >= it.yellowData -> {
                    flLine?.setBackgroundColor(Color.parseColor("#EFB85A"))
                }

                else -> {
                    flLine?.setBackgroundColor(Color.parseColor("#006066"))
                }
            }
            // NaN fails the > 0 test, so it falls through to the neutral branch. That branch only
            // greys the text and leaves the arrow image as it is.
            if (it.rateData > 0) {
                holder.setImageResource(R.id.iv_trend, R.mipmap.iv_up)
                holder.setTextColor(R.id.tv_trend_num, Color.parseColor("#960904"))
            } else if (it.rateData == 0.0 || it.rateData.isNaN()) {
                holder.setTextColor(R.id.tv_trend_num, Color.parseColor("#9C9C9C"))
            }else {
                holder.setTextColor(R.id.tv_trend_num, Color.parseColor("#006066"))
                holder.setImageResource(R.id.iv_trend, R.mipmap.iv_down)
            }
            // For zero or NaN the figure is replaced by the analyse_3 string. Otherwise only the
            // magnitude is shown, since the arrow gives the direction: -3.5 is formatted from 3.5.
            if (it.rateData == 0.0 || it.rateData.isNaN()) {
                holder.setText(R.id.tv_trend_num,mContext.resources.getString(R.string.analyse_3))
            }else {
                holder.setText(R.id.tv_trend_num, DecimalFormatUtils.formatDecimal(abs(it.rateData)))
            }
            // The arrow is shown or hidden using the same zero-or-NaN test as above.
            holder.setGone(R.id.iv_trend,!(it.rateData == 0.0 || it.rateData.isNaN()))
            Glide.with(mContext).load(it.analyseImg).into(holder.getView<ImageView>(R.id.iv_type))
            holder.getView<View>(R.id.ll_type).setOnClickListener { _ ->
                val typeIcon = holder.getView<View>(R.id.iv_type)
                showExplainPopup(typeIcon,it)
            }
        }
    }

    /**
     * Every call inflates a new layout and builds a new popup. It is shown under the anchor view,
     * 10 px higher.
     */
    fun showExplainPopup(view:View, bean: AnalyseNewBean) {
        val v = LayoutInflater.from(mContext).inflate(R.layout.pop_layout2, null)
        //内容。
        val content = v.findViewById<TextView>(R.id.tv_content)
        content?.text = bean.analyseExplain
        val pop = PopupWindowBuilderHelper.PopupWindowBuilder(mContext).setView(v).create()
        pop.showAsDropDown(view, 0, -10)
    }
}
