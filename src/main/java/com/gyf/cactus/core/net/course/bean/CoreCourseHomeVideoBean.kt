package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * A first-level course category on the core course home, with its lessons (detailList).
 */
class CoreCourseHomeVideoBean(
    var id: Int? = null,
    var type: Int? = null,
    var categoryLevel1: String? = null,
    var cover: String? = null,
    var width: Double = 0.0,
    var height: Double = 0.0,
    var detailList: ArrayList<CoreCourseCategoryVideoBean>? = null
) : Serializable
