/*
 * Shows read-only inspection config rows for an approval. A configValue of 1 reads 是, with a grey
 * title and black status, and any other value reads 否 in red, which reverses the highlighting used
 * by the vehicle-use adapter.
 */
package com.velviren.driving.sgc.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.VehicleInspectConfig
import com.velviren.driving.R

class CarApprovalConfigAdapter : BaseQuickAdapter<VehicleInspectConfig, BaseViewHolder>(
    R.layout.item_approval_car_inspect_config
) {
    override fun convert(holder: BaseViewHolder, bean: VehicleInspectConfig?) {
        bean?.let { d ->
            holder.setText(R.id.tv_title, d.configName)
            // For example, a configValue of 0 shows 否 and turns both texts red; only 1 gives the
            // grey title.
            holder.setText(R.id.tv_status, if (d.configValue == 1) "是" else "否")
            if (d.configValue == 1) {
                holder.setTextColor(R.id.tv_title,Color.parseColor("#9E9E9E"))
                holder.setTextColor(R.id.tv_status, mContext.getColor(R.color.black))
            } else {
                holder.setTextColor(R.id.tv_title, mContext.getColor(R.color.color_C25353))
                holder.setTextColor(R.id.tv_status, mContext.getColor(R.color.color_C25353))
            }
            // The divider is hidden only on the last position.
            holder.setVisible(R.id.view_line, holder.absoluteAdapterPosition != itemCount - 1)
        }

    }
}
