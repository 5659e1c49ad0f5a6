package com.gyf.cactus.core.net.course.bean

/**
 * A regulations category (getTrafficIndex).
 */
class TrafficRulersBean(
    var id: Int? = null,
    var name: String? = null
)
