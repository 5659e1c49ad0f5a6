/*
 * Fills a card for each registered car with its plate, manager, department, mileage and insurance
 * date, and maps the numeric type to a label and an icon. The host screen handles taps through the
 * child ids registered at the end, and the adapter keeps no state of its own.
 */
package com.velviren.driving.sgc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.velviren.driving.R

class AssociateCarAdapter : BaseQuickAdapter<CarRegDTO, BaseViewHolder>(R.layout.item_combine_car) {
    override fun convert(holder: BaseViewHolder, bean: CarRegDTO?) {
        bean?.let { d ->
            holder.setText(R.id.tv_license, d.licensePlate)
            holder.setText(R.id.tv_manager_content, d.vehicleManager)
            holder.setText(R.id.tv_dept_content, d.deptName)
            // Mileage gets the kilometre unit appended, e.g. 1200 becomes "1200公里".
            holder.setText(R.id.tv_mileage_content, d.mileage.toString() + "公里")
            holder.setText(R.id.tv_insurance_date_content, d.insuranceExpiryDate)
            // Types 0, 1 and 2 each get their own label; any other value, negatives included,
            // falls to the short-rental label and shares the rental icon with type 2.
            when (d.type) {
                0 -> {
                    holder.setText(R.id.tv_car_type_content, "公车")
                    holder.setImageResource(R.id.iv_car, R.mipmap.ic_platform_car_business)
                }

                1 -> {
                    holder.setText(R.id.tv_car_type_content, "私家车")
                    holder.setImageResource(R.id.iv_car, R.mipmap.ic_platform_car_privacy)
                }

                2 -> {
                    holder.setText(R.id.tv_car_type_content, "长租车")
                    holder.setImageResource(R.id.iv_car, R.mipmap.ic_platform_car_resent)
                }

                else -> {
                    holder.setText(R.id.tv_car_type_content, "短租车")
                    holder.setImageResource(R.id.iv_car, R.mipmap.ic_platform_car_resent)
                }
            }
            // Registers the unbind button, the use-car button and the whole card, so that
            // BaseQuickAdapter forwards their clicks to the item-child click listener along with
            // this row's position.
            holder.addOnClickListener(R.id.tv_unbind, R.id.tv_use_car, R.id.root_car)
        }
    }
}
