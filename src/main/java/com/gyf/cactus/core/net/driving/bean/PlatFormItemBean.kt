package com.gyf.cactus.core.net.driving.bean

/**
 * One entry of the platform menu: its title, the key its click opens by, the vehicle kind it is
 * for, and its icon resource.
 */
class PlatFormItemBean {
    var name: String? = null
    var type: String? = null
    var carType: Int = 0
    var icon: Int? = null
}
