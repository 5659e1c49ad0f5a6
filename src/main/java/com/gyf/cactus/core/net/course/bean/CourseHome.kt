package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * A course video on the home (getCourseIndex); isNew 1 = new.
 */
class CourseHome(
    var id: Int? = null,
    var name: String? = null,
    var categoryName: String? = null,
    var imgUrl: String? = null,
    var videoUrl: String? = null,
    var createDate: String? = null,
    var isNew: Int? = null
) : Serializable
