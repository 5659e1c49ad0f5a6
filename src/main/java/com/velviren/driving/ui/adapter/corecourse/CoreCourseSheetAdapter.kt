/*
 * Draws the answer-sheet grid of question numbers for a reviewed exam. Each cell is coloured by
 * whether userOpt equals quOpt, and it gets a stroke of 2 when isSelected is set. The host
 * therefore marks the current question by setting isSelected and rebinding the cell. The number
 * shown is the holder's adapter position plus one.
 */
package com.velviren.driving.ui.adapter.corecourse

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseRecordDetail
import com.lihang.ShadowLayout
import com.velviren.driving.R

/**
 * description 答题卡题号
 */
class CoreCourseSheetAdapter : BaseQuickAdapter<CoreCourseRecordDetail, BaseViewHolder>(
    R.layout.item_traffic_sheet
) {

    override fun convert(holder: BaseViewHolder, item: CoreCourseRecordDetail?) {
        val cardItem = holder.getView<ShadowLayout>(R.id.fl_shadow)

        // A null item keeps whatever stroke and colours the recycled cell last had, but it still
        // gets its number.
        if (item != null) {
            // The stroke is reset first, so a recycled cell that was outlined loses its outline
            // unless this item is selected.
            cardItem.setStrokeWidth(0f)
            // A match counts as a correct answer and uses the #0C5D62 / #E2F6EB pair. Anything
            // else, including only one side being null, uses the #FF595B / #FFDBDD pair.
            if (item.userOpt == item.quOpt) {
                if (item.isSelected) {
                    cardItem.setStrokeWidth(2f)
                    cardItem.setStrokeColor(Color.parseColor("#0C5D62"))
                }
                holder.setTextColor(R.id.tv_num, Color.parseColor("#0C5D62"))
                cardItem.setLayoutBackground(Color.parseColor("#E2F6EB"))
            } else {
                if (item.isSelected) {
                    cardItem.setStrokeWidth(2f)
                    cardItem.setStrokeColor(Color.parseColor("#FF595B"))
                }
                holder.setTextColor(R.id.tv_num, Color.parseColor("#FF595B"))
                cardItem.setLayoutBackground(Color.parseColor("#FFDBDD"))
            }
        }

        // bindingAdapterPosition is 0-based, so the first cell reads 1. Numbering follows the list
        // order, not any field of the item.
        holder.setText(R.id.tv_num, "${holder.bindingAdapterPosition + 1}")
        holder.addOnClickListener(R.id.fl_shadow)
    }

}
