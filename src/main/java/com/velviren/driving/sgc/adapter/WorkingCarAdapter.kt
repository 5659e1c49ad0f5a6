/*
 * Binds one CarUseDTO per row into the item_working_car layout. The plate goes into a TextView,
 * and the people, department and route fields go into PlatformInputV3View widgets. A type code
 * picks the car icon. The estimated return time is reformatted to minute precision before display.
 * The adapter keeps no state of its own, so each call depends only on the item passed in.
 */
package com.velviren.driving.sgc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.dto.CarUseDTO
import com.velviren.driving.R
import com.velviren.driving.view.widget.PlatformInputV3View
import com.velviren.stepcounter.utils.DateUtils2

class WorkingCarAdapter : BaseQuickAdapter<CarUseDTO, BaseViewHolder>(R.layout.item_working_car) {

  /**
   * When dto is null nothing is set, so a recycled row keeps the values bound for its previous
   * item.
   */
  public override fun convert(holder: BaseViewHolder, dto: CarUseDTO?) {
    dto?.also {
      holder.setText(R.id.tv_license, it.licensePlate)
      // Calling toString() on a null userName gives the text "null" rather than an empty string;
      // the same applies to phone, dept, start and end below.
      holder.getView<PlatformInputV3View>(R.id.view_nickname).setContent(it.userName.toString())
      holder.getView<PlatformInputV3View>(R.id.view_phone).setContent(it.phone.toString())
      // Car type: 0 business, 1 private, 2 long-term, otherwise short-term
      when (it.type) {
        0 -> {
          holder.setImageResource(
            R.id.iv_car,
            R.mipmap.ic_platform_car_business
          )
        }

        1 -> {
          holder.setImageResource(
            R.id.iv_car,
            R.mipmap.ic_platform_car_privacy
          )
        }

        2 -> {
          holder.setImageResource(
            R.id.iv_car,
            R.mipmap.ic_platform_car_long_resent_use
          )
        }

        else -> {
          // Any type value other than 0, 1 or 2, including unknown codes, falls through to the
          // short-term icon.
          holder.setImageResource(
            R.id.iv_car,
            R.mipmap.ic_platform_car_short_resent_use
          )
        }
      }
      holder.getView<PlatformInputV3View>(R.id.view_dept).setContent(it.deptName.toString())
      holder.getView<PlatformInputV3View>(R.id.view_start)
        .setContent(it.departureLocation.toString())
      holder.getView<PlatformInputV3View>(R.id.view_end)
        .setContent(it.destination.toString())
      // A missing return time is passed as an empty string, so DateUtils2.convertPattern never receives
      // null. The second argument is the display pattern, to minute precision.
      holder.getView<PlatformInputV3View>(R.id.view_return_car_date).also { view ->
        view.setContent(
          DateUtils2.convertPattern(
            it.estimatedReturnTime ?: "",
            "yyyy-MM-dd HH:mm"
          )
        )
      }
    }
  }
}
