package com.gyf.cactus.core.bean

/**
 * A way point as Baidu Map's navigation takes it (inside ViaPoints).
 */
class BaiduPoint {
    var name: String? = null
    var lat: Double? = null
    var lng: Double? = null
}
