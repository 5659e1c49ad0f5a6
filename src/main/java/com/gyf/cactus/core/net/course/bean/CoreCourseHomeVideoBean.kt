package com.gyf.cactus.core.net.course.bean

/**
 * A first-level course category on the core course home.
 */
class CoreCourseHomeVideoBean(
    var id: Int? = null,
    var categoryLevel1: String? = null,
    var cover: String? = null,
    var width: Double? = null,
    var height: Double? = null
)
