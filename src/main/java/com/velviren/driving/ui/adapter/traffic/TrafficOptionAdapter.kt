/*
 * Binds one answer option, coloring its card and two labels from the shared showResult flag and
 * the option's isSelected and isRight values. While showResult is false, every option looks the
 * same. Once it is true, the chosen option shows as right or wrong, and an unchosen right option
 * is marked as well. Taps on the content text and on the card go to the owner's child-click
 * callback.
 */
package com.velviren.driving.ui.adapter.traffic

import android.graphics.Color
import app.loveddt.com.bean.TrafficQuestionOptionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lihang.ShadowLayout
import com.velviren.driving.R

class TrafficOptionAdapter :
    BaseQuickAdapter<TrafficQuestionOptionBean, BaseViewHolder>(R.layout.item_traffic_question) {

    /**
     * Read on each bind, so changing it alters only rows bound afterwards; existing rows must be
     * rebound to show result colors.
     */
    var showResult = false

    override fun convert(holder: BaseViewHolder, bean: TrafficQuestionOptionBean?) {
        bean?.let {
            val card = holder.getView<ShadowLayout>(R.id.card_option)
            // Every path sets the card and both text colors, because a recycled holder would
            // otherwise keep the colors of an earlier option. Example: showResult true, isSelected
            // 1 and isRight 0 give the wrong-answer color to the content and card and white to the
            // label.
            if (showResult) {
                if (bean.isSelected == 1) {
                    if (bean.isRight == 1) {
                        holder.setTextColor(
                            R.id.tv_option_content,
                            Color.parseColor("#0C5D62")
                        )
                        card.setLayoutBackground(Color.parseColor("#0C5D62"))
                    } else {
                        holder.setTextColor(
                            R.id.tv_option_content,
                            Color.parseColor("#FF0B0B")
                        )
                        card.setLayoutBackground(Color.parseColor("#FF0B0B"))
                    }
                    holder.setTextColor(R.id.tv_option, Color.WHITE)
                } else {
                    if (bean.isRight == 1) {
                        card.setLayoutBackground(Color.parseColor("#0C5D62"))
                        holder.setTextColor(R.id.tv_option, Color.WHITE)
                        holder.setTextColor(R.id.tv_option_content, Color.BLACK)
                    } else {
                        card.setLayoutBackground(Color.WHITE)
                        holder.setTextColor(R.id.tv_option, Color.BLACK)
                        holder.setTextColor(R.id.tv_option_content, Color.BLACK)
                    }
                }
            } else {
                card.setLayoutBackground(Color.WHITE)
                holder.setTextColor(R.id.tv_option, Color.BLACK)
                holder.setTextColor(R.id.tv_option_content, Color.BLACK)
            }

            // Text is set after the colors and applies to every state.
            holder.setText(R.id.tv_option_content, bean.context.toString())
            holder.setText(R.id.tv_option, bean.optionContext.toString())
            holder.addOnClickListener(R.id.tv_option_content, R.id.card_option)
        }
    }
}
