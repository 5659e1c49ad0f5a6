/*
 * Lists cars in use with plate, user, phone, departure, destination and estimated return time
 * formatted as yyyy-MM-dd HH:mm. The car icon follows type, and taps on the detail view go to the
 * child click listener.
 */
package com.velviren.driving.sgc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.dto.CarUseDTO
import com.velviren.driving.R
import com.velviren.stepcounter.utils.DateUtils2

/**
 * 使用中的车辆适配器
 */
class UsingCarAdapter :
    BaseQuickAdapter<CarUseDTO, BaseViewHolder>(R.layout.item_using_car) {
    override fun convert(holder: BaseViewHolder, item: CarUseDTO?) {
        item?.let {
            holder.setText(R.id.tv_license, it.licensePlate)
            holder.setText(R.id.tv_manager_content, it.userName)
            holder.setText(R.id.tv_phone_content, it.phone)
            holder.setText(R.id.tv_start_content, it.departureLocation)
            holder.setText(R.id.tv_end_content, it.destination)
            holder.setText(
                R.id.tv_return_car_date_content,
                DateUtils2.convertPattern("${it.estimatedReturnTime ?: ""}", "yyyy-MM-dd HH:mm")
            )
            // type 0 and 1 have their own icons; any other value, e.g. 2, gets the third icon.
            when (it.type) {
                0 -> holder.setImageResource(R.id.iv_car, R.mipmap.ic_platform_car_business)
                1 -> holder.setImageResource(R.id.iv_car, R.mipmap.ic_platform_car_privacy)
                else -> holder.setImageResource(R.id.iv_car, R.mipmap.ic_platform_car_resent)
            }
            holder.addOnClickListener(R.id.tv_detail)
        }
    }
}
