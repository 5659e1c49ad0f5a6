package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * One option of a video lesson question.
 */
class CoreCourseVideoOptionBean(
    var id: Int? = null,
    var quOption: String? = null,
    var quOptionChar: String? = null,
    var userSelect: String? = null
) : Serializable
