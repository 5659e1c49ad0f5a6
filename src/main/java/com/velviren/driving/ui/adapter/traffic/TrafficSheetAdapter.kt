/*
 * Colors each numbered cell of an answer-sheet grid by the question's isRight state and labels it
 * with the item's 1-based position. Value 1 and value 0 each get their own background, border and
 * text color, and any other value gets a neutral style. A selected cell additionally gets a
 * 2-pixel border. Taps on the cell frame are reported through the adapter's child-click listener,
 * so the hosting screen decides what a tap does.
 */
package com.velviren.driving.ui.adapter.traffic

import android.graphics.Color
import app.loveddt.com.bean.TrafficQuestionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lihang.ShadowLayout
import com.velviren.driving.R

class TrafficSheetAdapter :
    BaseQuickAdapter<TrafficQuestionBean, BaseViewHolder>(R.layout.item_traffic_sheet) {

    override fun convert(holder: BaseViewHolder, item: TrafficQuestionBean?) {
        val shadowLayout = holder.getView<ShadowLayout>(R.id.fl_shadow)
        item?.run {
            // isRight 1 and 0 follow one pattern: the border matches the background unless the
            // cell is selected, when it takes the text color; the else branch changes the text
            // color only when selected.
            when (this.isRight) {
                1 -> {
                    if (isSelected) {
                        shadowLayout.strokeWidth = 2f
                        shadowLayout.strokeColor = Color.parseColor("#0C5D62")
                    } else {
                        shadowLayout.strokeColor = Color.parseColor("#E2F6EB")
                    }
                    holder.setTextColor(R.id.tv_num, Color.parseColor("#0C5D62"))
                    shadowLayout.setLayoutBackground(
                        Color.parseColor("#E2F6EB")
                    )

                }
                0 -> {
                    if (isSelected) {
                        shadowLayout.strokeWidth = 2f
                        shadowLayout.strokeColor = Color.parseColor("#FF595B")
                    } else {
                        shadowLayout.strokeColor = Color.parseColor("#FFDBDD")
                    }
                    holder.setTextColor(R.id.tv_num, Color.parseColor("#FF595B"))
                    shadowLayout.setLayoutBackground(
                        Color.parseColor("#FFDBDD")
                    )
                }
                else -> {
                    if (isSelected) {
                        shadowLayout.strokeWidth = 2f
                        shadowLayout.strokeColor = Color.BLACK
                        holder.setTextColor(R.id.tv_num, Color.BLACK)
                    } else {
                        holder.setTextColor(R.id.tv_num, Color.parseColor("#868686"))
                        shadowLayout.strokeColor = Color.parseColor("#F8F9FA")
                    }
                    shadowLayout.setLayoutBackground(
                        Color.parseColor("#F8F9FA")
                    )
                }
            }

        }
        // The label comes from the bound position, not from the item, so the third row reads 3.
        holder.setText(R.id.tv_num, "${holder.bindingAdapterPosition + 1}")
        holder.addOnClickListener(R.id.fl_shadow)
    }

}
