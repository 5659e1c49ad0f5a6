package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * A lesson of a course category (second level).
 */
class CoreCourseCategoryVideoBean(
    var id: Int? = null,
    var type: Int? = null,
    var categoryLevel1: String? = null,
    var categoryLevel2: String? = null,
    var cover: String? = null,
    var width: Double = 0.0,
    var height: Double = 0.0
) : Serializable
