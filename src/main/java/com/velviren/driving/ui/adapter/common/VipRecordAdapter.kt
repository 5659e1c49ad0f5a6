/*
 * Binds VIP purchase records into item_vip_record rows, like the exchange-record list, but when
 * extraContext is non-empty it attaches an inline text tag to the order name through the addTag
 * extension. It also hides the divider on the last row.
 */
package com.velviren.driving.ui.adapter.common

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import tag.TagConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.VipRecordBean
import com.view.text.addTag
import com.view.text.config.Type
import com.velviren.driving.R
import com.velviren.driving.utils.DisplayUtils

class VipRecordAdapter : BaseQuickAdapter<VipRecordBean, BaseViewHolder>(R.layout.item_vip_record) {
    override fun convert(holder: BaseViewHolder, item: VipRecordBean?) {
        item?.apply {
            val tvTitle = holder.getView<AppCompatTextView>(R.id.tv_order_name)
            holder.setText(R.id.tv_order_name, "${orderName}")
            // Only records with a non-empty extraContext get the tag. Empty or null records skip
            // it.
            val isEmpty = TextUtils.isEmpty(extraContext)
            if (!isEmpty) {
                // Sizes are given in dp and converted to pixels with DisplayUtils, so the 0.0 dp
                // paddings and top margin become 0 px. The text size passed is the 16 dp value in
                // pixels. A border colour of 0 gives a fully transparent border.
                val tagText = TagConfig(Type.TEXT).apply {
                    setText("赠送")
                    setLeftPadding(DisplayUtils.dpToPxInt(mContext, 0.0))
                    setRightPadding(DisplayUtils.dpToPxInt(mContext, 0.0))
                    setMarginLeft(DisplayUtils.dpToPxInt(mContext, 8.0))
                    setMarginRight(DisplayUtils.dpToPxInt(mContext, 2.0))
                    setMarginTop(DisplayUtils.dpToPxInt(mContext, 0.0).toFloat())
                    setTextSize(
                        DisplayUtils.dpToPxInt(mContext, 16.0).toFloat()
                    )
                    setTextColor(mContext.resources.getColor(R.color.color_FF4827))
                    setBorderColor(0)
                }
                // The tag is added to the same TextView whose text was set just above, so it
                // appears alongside the order name.
                tvTitle.addTag(tagText)
            }
            holder.setText(R.id.tv_time, payTime)
            holder.setText(R.id.tv_desc, vipTime)
            // The divider is hidden only at position itemCount - 1, the last row.
            holder.setVisible(R.id.view_line, holder.absoluteAdapterPosition != itemCount.minus(1))
        }
    }
}
