/*
 * Shows VIP exchange records (order name, pay time, VIP duration) in the item_vip_record layout
 * and hides the divider line under the final row.
 */
package com.velviren.driving.ui.adapter.common

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.VipRecordBean
import com.velviren.driving.R

class VipExchangeRecordAdapter :
    BaseQuickAdapter<VipRecordBean, BaseViewHolder>(R.layout.item_vip_record) {
    override fun convert(holder: BaseViewHolder, item: VipRecordBean?) {
        item?.apply {
            // The string template turns a null orderName into the text "null".
            holder.setText(R.id.tv_order_name, "${orderName}")
            holder.setText(R.id.tv_time, payTime)
            holder.setText(R.id.tv_desc, vipTime)
            // The divider hides only at the last position. Example: with 5 items, row 4 is the
            // only one without it.
            holder.setVisible(R.id.view_line, holder.absoluteAdapterPosition != itemCount.minus(1))
        }
    }
}
