/*
 * Draws one tab per dangerous-driving category, with a count badge, an icon and a selection
 * indicator, all driven by the bound DangerousBean. Selected items get the selected text colour,
 * bold type and a visible indicator, while unselected items get each of these reset. The reset
 * matters because recycled views keep the previous row's styling.
 */
package com.velviren.driving.ui.adapter.route

import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.DangerousBean
import com.velviren.core.ext.visible
import com.velviren.core.ext.invisible
import com.velviren.driving.R

class DangerousTypeAdapter : BaseQuickAdapter<DangerousBean,BaseViewHolder>(R.layout.item_dangerous_type) {

    override fun convert(holder: BaseViewHolder, item: DangerousBean?) {
        item?.let {
            // The badge is made invisible, not removed, when num is 0 or less, and its text and
            // background are still set.
            holder.setVisible(R.id.tv_dangerous_num, it.num > 0)
            holder.setText(R.id.tv_dangerous_num, it.num.toString())
            val tvText = holder.getView<AppCompatTextView>(R.id.tv_dangerous)
            val indicator = holder.getView<AppCompatImageView>(R.id.indicator)
            if (it.isSelected) {
                tvText.setTextColor(mContext.getColor(R.color.indicator_text_selected))
                tvText.typeface = Typeface.DEFAULT_BOLD
                indicator.visible()
            } else {
                tvText.setTextColor(mContext.getColor(R.color.indicator_text_normal))
                tvText.typeface = Typeface.DEFAULT
                indicator.invisible()
            }
            holder.setBackgroundRes(R.id.tv_dangerous_num, it.numBg)
            // The active icon shows when there is a count or isTired is set. For example, num 0
            // with isTired true still uses icon rather than defaultIcon.
            if (it.num > 0||it.isTired) {
                holder.setImageResource(R.id.iv_dangerous, it.icon)
            } else {
                holder.setImageResource(R.id.iv_dangerous, it.defaultIcon)
            }
            tvText.text = it.text
            holder.addOnClickListener(holder.itemView.id)
        }
    }
}
