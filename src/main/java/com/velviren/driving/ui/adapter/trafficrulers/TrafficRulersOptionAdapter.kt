/*
 * Draws one answer option of a question, and once the question is answered, colours it to show how
 * it turned out. The owning question row sets complete and calls notifyDataSetChanged after an
 * answer, so every row is bound again against the new flag.
 */
package com.velviren.driving.ui.adapter.trafficrulers

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.TrafficRulersOption
import com.lihang.ShadowLayout
import com.velviren.driving.R

class TrafficRulersOptionAdapter :
    BaseQuickAdapter<TrafficRulersOption, BaseViewHolder>(R.layout.item_traffic_question) {

    /**
     * Set by the owning question row. False paints every option plain and true shows the right and
     * chosen options. Rows only read it when bound, so a change needs a notify to show.
     */
    var complete: Boolean = false

    override fun convert(holder: BaseViewHolder, item: TrafficRulersOption?) {
        item?.run {
            val card: ShadowLayout = holder.getView(R.id.card_option)
            if (complete) {
                // isSelected and isRight count only when they equal 1. Any other value, null
                // included, counts as not selected or not right.
                if (isSelected == 1) {
                    if (isRight == 1) {
                        holder.setTextColor(R.id.tv_option_content, Color.parseColor("#0C5D62"))
                        card.setLayoutBackground(Color.parseColor("#0C5D62"))
                    } else {
                        holder.setTextColor(R.id.tv_option_content, Color.parseColor("#FF0B0B"))
                        card.setLayoutBackground(Color.parseColor("#FF0B0B"))
                    }
                    holder.setTextColor(R.id.tv_option, Color.WHITE)
                } else {
                    // An unchosen right option gets the same fill as a right choice. So after a
                    // wrong answer, both the chosen option and the correct one stand out.
                    if (isRight == 1) {
                        card.setLayoutBackground(Color.parseColor("#0C5D62"))
                        holder.setTextColor(R.id.tv_option_content, Color.parseColor("#0C5D62"))
                        holder.setTextColor(R.id.tv_option, Color.WHITE)
                    } else {
                        card.setLayoutBackground(Color.WHITE)
                        holder.setTextColor(R.id.tv_option_content, Color.BLACK)
                        holder.setTextColor(R.id.tv_option, Color.BLACK)
                    }
                }
            } else {
                // Before answering, every row is plain, also one recycled from an answered question.
                card.setLayoutBackground(Color.WHITE)
                holder.setTextColor(R.id.tv_option_content, Color.BLACK)
                holder.setTextColor(R.id.tv_option, Color.BLACK)
            }

            holder.setText(R.id.tv_option_content, "${context}")
            holder.setText(R.id.tv_option, "${regulationOption}")
            // Both the text and the card report clicks, so the parent gets the option's position
            // from either.
            holder.addOnClickListener(
                R.id.tv_option_content,
                R.id.card_option
            )
        }
    }

}
