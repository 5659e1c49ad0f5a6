package com.gyf.cactus.core.net.driving.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gyf.cactus.core.bean.UserInfoData

/** One row of the pay screen's list; viewType picks its layout in DrivingVipAdapter. */
class DrivingVipBean : MultiItemEntity {
    var viewType: Int = 0
    var productBean: ProductBean? = null
    var userInfo: UserInfoData? = null

    override fun getItemType(): Int = viewType
}
