/*
 * Shows each car as a compact row with its plate, its manager and a type icon, plus a divider
 * between rows and a row-wide click target. Unlike the associate-car card, there is no type label,
 * and type 2 shares an icon with unknown types.
 */
package com.velviren.driving.sgc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.velviren.driving.R

class DriverCarAdapter :
    BaseQuickAdapter<CarRegDTO, BaseViewHolder>(R.layout.item_car) {
    override fun convert(holder: BaseViewHolder, bean: CarRegDTO?) {
        bean?.let { d ->
            holder.setText(R.id.tv_license, d.licensePlate)
            holder.setText(R.id.tv_nick_name, d.vehicleManager)

            // Type 0 gives the business icon, 1 the private icon, and any other value the rental
            // icon.
            when (d.type) {
                0 -> {
                    holder.setImageResource(R.id.iv_avatar, R.mipmap.ic_platform_car_business)
                }

                1 -> {
                    holder.setImageResource(R.id.iv_avatar, R.mipmap.ic_platform_car_privacy)
                }

                else -> {
                    holder.setImageResource(R.id.iv_avatar, R.mipmap.ic_platform_car_resent)
                }
            }
        }
        // Both calls sit outside the null check, so they run for null items too; the divider is
        // hidden only on the last row.
        holder.setVisible(R.id.view_line, holder.absoluteAdapterPosition != itemCount - 1)
        holder.addOnClickListener(R.id.root_car)
    }
}
