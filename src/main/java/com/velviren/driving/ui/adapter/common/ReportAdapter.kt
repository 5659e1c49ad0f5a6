/*
 * Renders one ReportDetail per row: background shape, icon, description, formatted value, unit,
 * and a trend arrow with the change since the last period. selectedPosition, set from outside,
 * decides which row gets the highlighted bottom shape and has tv_space changed. Detailed drawing
 * of each item is left to CompanyReportView.
 */
package com.velviren.driving.ui.adapter.common

import android.graphics.Color
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.ReportDetail
import com.velviren.driving.R
import com.velviren.driving.view.widget.CompanyReportView
import com.velviren.stepcounter.utils.LogUtils
import com.velviren.core.ext.formatDoubleFixed
import kotlin.math.abs

class ReportAdapter : BaseQuickAdapter<ReportDetail, BaseViewHolder>(R.layout.layout_month_item) {
    /**
     * -1 matches no row, so nothing is highlighted. Changes only take effect when rows are
     * rebound.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: ReportDetail?) {
        item?.let {
            LogUtils.debug("position:${holder.adapterPosition}")

            // Position 1 is checked first, so it keeps the top-rounded shape even when it is also
            // selectedPosition.
            if (holder.adapterPosition == 1) {
                holder.setBackgroundRes(
                    R.id.root_bg, R.drawable.shape_white_8r_top
                )
                holder.setBackgroundColor(R.id.ll_bg, Color.parseColor("#EFEFEF"))
            } else if (holder.adapterPosition == selectedPosition) {

                holder.setBackgroundRes(
                    R.id.root_bg, R.drawable.shape_white_8r_bottom
                )
                holder.setBackgroundRes(
                    R.id.ll_bg, R.drawable.shape_report_8r
                )
            } else {
                holder.setBackgroundRes(
                    R.id.root_bg, R.drawable.shape_white
                )
                holder.setBackgroundColor(R.id.ll_bg, Color.parseColor("#EFEFEF"))
            }

            // This uses absoluteAdapterPosition, while the background branch above uses
            // adapterPosition.
            holder.setGone(
                R.id.tv_space, holder.absoluteAdapterPosition == selectedPosition
            )

            Glide.with(mContext).load(it.analyseImg).into(holder.getView<ImageView>(R.id.iv_type))
            holder.setText(R.id.tv_type_name, it.analyseExplain)
            // A NaN value skips formatDoubleFixed and shows the fixed text 0.0.
            if (it.userNum.isNaN()) {
                holder.setText(R.id.tv_month, "0.0")
            } else {
                // The formatted value is turned back into a Double and printed with
                // Double.toString, so whole numbers show as, for example, 2.0.
                holder.setText(
                    R.id.tv_month,
                    formatDoubleFixed(it.userNum).toDouble().toString()
                )
            }

            holder.setText(R.id.tv_unit, it.unit.toString())

            val compareLastNum = it.compareLastNum
            val tvUnit = holder.getView<AppCompatTextView>(R.id.tv_trend_num)
            // A positive change shows the up icon and its absolute value at 18sp. Exactly zero
            // shows fixed text at 13sp. Anything else shows the down icon. Example: -1.5 goes to
            // the last branch and displays 1.5.
            if (compareLastNum > 0) {
                //比上月上涨
                holder.setImageResource(R.id.iv_trend, R.mipmap.iv_up)
                holder.setTextColor(
                    R.id.tv_trend_num, Color.parseColor("#960904")
                )

                holder.setText(R.id.tv_trend_num, abs(compareLastNum).toString())
                tvUnit?.textSize = 18f
            } else if (compareLastNum == 0.0) {
                holder.setText(R.id.tv_trend_num, "暂无变化")
                tvUnit?.textSize = 13f
                holder.setTextColor(
                    R.id.tv_trend_num, Color.parseColor("#9C9C9C")
                )
            } else {
                tvUnit?.textSize = 18f
                holder.setTextColor(
                    R.id.tv_trend_num, Color.parseColor("#006066")
                )
                holder.setImageResource(R.id.iv_trend, R.mipmap.iv_down)
                holder.setText(
                    R.id.tv_trend_num,//同上月变化
                    abs(compareLastNum).toString()
                )
            }
            // The arrow is hidden only when the change equals 0.0, which matches the fixed-text
            // branch.
            holder.setVisible(R.id.iv_trend, compareLastNum != 0.0)

            val companyReportView =
                holder.getView<CompanyReportView>(R.id.fl_distracted_pipe)
            // The whole item is handed to the custom view, which does its own drawing.
            companyReportView.setReportData(it)


        }
    }
}
