/*
 * Binds each VehicleRiskConfig into one row of the admin vehicle-use list, with its name,
 * description and a yes/no status coloured by riskValue; BaseQuickAdapter calls convert once per
 * bound row.
 */
package com.velviren.driving.sgc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.VehicleRiskConfig
import com.velviren.driving.R

class AdminUseVehicleAdapter : BaseQuickAdapter<VehicleRiskConfig, BaseViewHolder>(
    R.layout.item_admin_vehicle_use_config
) {
    override fun convert(holder: BaseViewHolder, bean: VehicleRiskConfig?) {
        bean?.let { d ->
            holder.setText(R.id.tv_title, d.riskName)
            holder.setText(R.id.tv_title_content, d.riskDescribe)
            // Only riskValue 1 shows 是 (yes); 0 or any other value shows 否 (no), and the same test
            // picks the colours below.
            holder.setText(R.id.tv_status, if (d.riskValue == 1) "是" else "否")
            if (d.riskValue == 1) {
                holder.setTextColor(R.id.tv_title, mContext.getColor(R.color.color_C25353))
                holder.setTextColor(R.id.tv_status, mContext.getColor(R.color.color_C25353))
            } else {
                holder.setTextColor(R.id.tv_title, mContext.getColor(R.color.color_324A59))
                holder.setTextColor(R.id.tv_status, mContext.getColor(R.color.black))
            }
            // The divider is hidden only on the final row, e.g. the row at position 2 when there
            // are 3 items.
            holder.setVisible(R.id.view_line, holder.absoluteAdapterPosition != itemCount - 1)
        }
    }
}
