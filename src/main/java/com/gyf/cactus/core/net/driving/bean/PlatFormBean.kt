package com.gyf.cactus.core.net.driving.bean

/**
 * One group of the platform tab's menu and its entries.
 */
class PlatFormBean {
    var name: String? = null
    var items: List<PlatFormItemBean>? = null
}
