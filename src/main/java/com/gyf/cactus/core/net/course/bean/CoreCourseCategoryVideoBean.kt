package com.gyf.cactus.core.net.course.bean

/**
 * A second-level course category (a lesson) on the core course home.
 */
class CoreCourseCategoryVideoBean(
    var id: Int? = null,
    var categoryLevel2: String? = null,
    var cover: String? = null,
    var width: Double? = null,
    var height: Double? = null
)
