/*
 * Renders the answer sheet as numbered cells, one per question. Each cell's fill, number colour
 * and border follow the question's answer state. The cell whose isSelected is true gets a wider
 * stroke. Numbering comes from the bound position, not from the question, and each cell passes
 * taps on its frame to the adapter's child-click listener.
 */
package com.velviren.driving.ui.adapter.trafficrulers

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.TrafficRulersQuestion
import com.lihang.ShadowLayout
import com.velviren.driving.R

class TrafficRulersSheetAdapter :
    BaseQuickAdapter<TrafficRulersQuestion, BaseViewHolder>(R.layout.item_traffic_sheet) {
    override fun convert(holder: BaseViewHolder, item: TrafficRulersQuestion?) {
        val shadowLayout: ShadowLayout = holder.getView(R.id.fl_shadow)
        item?.run {
            // Green for answered right, red for answered wrong, grey for not answered
            if (everIsRight == 1 || isRight == 1) {
                if (isSelected) {
                    shadowLayout.setStrokeWidth(2f)
                    shadowLayout.setStrokeColor(Color.parseColor("#0C5D62"))
                } else {
                    shadowLayout.setStrokeColor(Color.parseColor("#E2F6EB"))
                }
                holder.setTextColor(R.id.tv_num, Color.parseColor("#0C5D62"))
                shadowLayout.setLayoutBackground(Color.parseColor("#E2F6EB"))
            } else if (everIsRight == 0 || isRight == 0) {
                if (isSelected) {
                    shadowLayout.setStrokeWidth(2f)
                    shadowLayout.setStrokeColor(Color.parseColor("#FF595B"))
                } else {
                    shadowLayout.setStrokeColor(Color.parseColor("#FFDBDD"))
                }
                holder.setTextColor(R.id.tv_num, Color.parseColor("#FF595B"))
                shadowLayout.setLayoutBackground(Color.parseColor("#FFDBDD"))
            } else {
                if (isSelected) {
                    shadowLayout.setStrokeWidth(2f)
                    shadowLayout.setStrokeColor(Color.BLACK)
                    holder.setTextColor(R.id.tv_num, Color.BLACK)
                } else {
                    holder.setTextColor(R.id.tv_num, Color.parseColor("#868686"))
                    shadowLayout.setStrokeColor(Color.parseColor("#F8F9FA"))
                }
                shadowLayout.setLayoutBackground(Color.parseColor("#F8F9FA"))
            }
        }

        // These lines run outside run, so a cell whose item is null still gets a number and a
        // click listener. Position 0 shows 1.
        holder.setText(R.id.tv_num, "${holder.bindingAdapterPosition + 1}")
        holder.addOnClickListener(R.id.fl_shadow)
    }

}
