package com.gyf.cactus.core.bean

/**
 * The way points handed to Baidu Map's navigation as JSON.
 */
class ViaPoints {
    var viaPoints: List<BaiduPoint>? = null
}
