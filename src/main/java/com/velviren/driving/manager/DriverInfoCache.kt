/*
 * Process-wide holder for driver auth and car registration data, null until set.
 */
package com.velviren.driving.manager

import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.bean.dto.DriverAuthDTO

object DriverInfoCache {
    var driverAuth: DriverAuthDTO? = null
    var carRegList: List<CarRegDTO>? = null
}
