/*
 * Renders one analysis card per AnalyseNewBean. The card shows the month value, the ten and all
 * figures with the unit, a colour bar picked by the red and yellow thresholds, and a trend arrow
 * and rate taken from rateData. Tapping the type area inflates a popup with the bean's
 * explanation, anchored under the type icon.
 */
package com.velviren.driving.adapter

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

class AnalyseAdapter :
    BaseQuickAdapter<AnalyseNewBean, BaseViewHolder>(R.layout.layout_new_analyse) {

    override fun convert(holder: BaseViewHolder, bean: AnalyseNewBean?) {
        bean?.apply {
            // fl_bg is shown only for the item at adapter position 0 and is gone for every other
            // position.
            holder.setGone(R.id.fl_bg, holder.absoluteAdapterPosition == 0)
            holder.setText(R.id.tv_type_name, analyseType)
                .setText(R.id.tv_ten_desc, tenExplain)
                .setText(R.id.tv_all_desc, allExplain)
                .setText(R.id.tv_month, "$monthData")
            val lineFl = holder.getView<FrameLayout>(R.id.fl_line)
            // Both figures are formatted before the unit is appended, so tv_ten_num and tv_all_num
            // read as number plus unit with no space between them.
            val dtenData = DecimalFormatUtils.formatDecimal(tenData)
            val dallData = DecimalFormatUtils.formatDecimal(allData)

            holder.setText(R.id.tv_ten_num, "${dtenData}${unit}")
                .setText(R.id.tv_all_num, "${dallData}${unit}")
                .setText(R.id.tv_unit, "${unit}")
            // Thresholds are tested from red down, so a value that reaches both limits is red. For
            // example, with red 10 and yellow 5, a month value of 12 is red, 7 is yellow and 3
            // gets the third colour.
            when {
                monthData >= redData -> {
                    lineFl?.setBackgroundColor(Color.parseColor("#E65050"))
                }
                monthData >= yellowData -> {
                    lineFl?.setBackgroundColor(Color.parseColor("#EFB85A"))
                }
                else -> lineFl?.setBackgroundColor(Color.parseColor("#006066"))
            }
            when {
                rateData > 0 -> {
                    holder.setImageResource(R.id.iv_trend, R.mipmap.iv_up)
                    holder.setTextColor(R.id.tv_trend_num, Color.parseColor("#960904"))
                }
                rateData == 0.0 || rateData.isNaN() -> holder.setTextColor(
                    R.id.tv_trend_num,
                    Color.parseColor("#9C9C9C")
                )
                else -> {
                    holder.setTextColor(R.id.tv_trend_num, Color.parseColor("#006066"))
                    holder.setImageResource(R.id.iv_trend, R.mipmap.iv_down)
                }
            }
            // Only the magnitude is shown and the arrow carries the sign: a rate of -3.5 shows the
            // formatted 3.5 next to the down icon.
            if (rateData != 0.0 && !rateData.isNaN()) {
                holder.setText(R.id.tv_trend_num, DecimalFormatUtils.formatDecimal(abs(rateData)))

            } else {
                holder.setText(R.id.tv_trend_num, "暂无变化")
            }

            // The icon is visible only under the same nonzero, non-NaN test used for the text, so
            // a rate of 0 or NaN shows "暂无变化" with no arrow.
            holder.setGone(R.id.iv_trend, rateData != 0.0 && !rateData.isNaN())
            Glide.with(mContext).load(analyseImg)
                .into(holder.getView<ImageView>(R.id.iv_type))
            // Setting the listener again on every bind replaces the old one, so a recycled row
            // opens the popup for the bean it currently shows.
            holder.getView<View>(R.id.ll_type).setOnClickListener {
                val view = holder.getView<View>(R.id.iv_type)
                showPopup(view, this@apply)
            }
        }
    }

    /**
     * Inflates pop_layout2 with no parent and puts analyseExplain into tv_content. The popup is
     * built through PopupWindowBuilderHelper and dropped down from the anchor with offsets 0 and
     * -10.
     */
    fun showPopup(view: View, bean: AnalyseNewBean) {
        val contentView: View =
            LayoutInflater.from(mContext).inflate(R.layout.pop_layout2, null)
        contentView.findViewById<TextView>(R.id.tv_content)?.text = bean.analyseExplain
        PopupWindowBuilderHelper.PopupWindowBuilder(mContext)
            .setView(contentView)
            .create().showAsDropDown(view, 0, -10)

    }

}
