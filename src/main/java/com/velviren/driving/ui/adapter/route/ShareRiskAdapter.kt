/*
 * Binds DangerousBean items to share-screen risk tabs: a count badge, an icon chosen by whether
 * the count is nonzero, and a label that is bolded and recoloured when selected.
 */
package com.velviren.driving.ui.adapter.route

import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.DangerousBean
import com.velviren.driving.R

class ShareRiskAdapter : BaseQuickAdapter<DangerousBean, BaseViewHolder>(R.layout.item_share_risk) {

    override fun convert(holder: BaseViewHolder, bean: DangerousBean?) {
        bean?.let {
            // setVisible makes a zero-count badge INVISIBLE, so it keeps its space while its text
            // is still set to 0.
            holder.setVisible(R.id.tv_dangerous_num, it.num > 0)
            holder.setText(R.id.tv_dangerous_num, it.num.toString())

            val tvDangerous: TextView = holder.getView<AppCompatTextView>(R.id.tv_dangerous)
            if (it.isSelected) {
                tvDangerous.setTextColor(mContext.getColor(R.color.indicator_text_selected))
                tvDangerous.typeface = Typeface.DEFAULT_BOLD  // ✅ 设置加粗
            } else {
                tvDangerous.setTextColor(mContext.getColor(R.color.indicator_text_normal))
                tvDangerous.typeface = Typeface.DEFAULT  // ✅ 取消加粗
            }

            holder.setBackgroundRes(R.id.tv_dangerous_num, it.numBg)
            // The icon follows num, not selection: num 2 shows icon, while num 0 shows
            // defaultIcon.
            if (it.num > 0) {
                holder.setImageResource(R.id.iv_dangerous, it.icon)
            } else {
                holder.setImageResource(R.id.iv_dangerous, it.defaultIcon)
            }
            tvDangerous.text = it.text
            // Registers the row root's own id as a child-click target, so taps arrive through the
            // adapter's child-click listener.
            holder.addOnClickListener(holder.itemView.id)
        }
    }
}
