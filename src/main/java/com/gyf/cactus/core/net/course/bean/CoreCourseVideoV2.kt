package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * One lesson of the core course list; status 1 = learning, 2 = learned.
 */
class CoreCourseVideoV2(
    var id: Int? = null,
    var courseName: String? = null,
    var imgUrl: String? = null,
    var videoUrl: String? = null,
    var type: Int? = null,
    var status: Int? = null
) : Serializable
