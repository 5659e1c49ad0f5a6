package com.gyf.cactus.core.bean.dto

/**
 * Names the use a return is for, by the use application's request id.
 */
class VehicleUsage {
    var requestId: Int? = null
}
