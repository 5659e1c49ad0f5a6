package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * One option of a test question; userSelect holds quOption once chosen.
 */
class CoreCourseOptionBean(
    var id: Int? = null,
    var quOption: String? = null,
    var quOptionChar: String? = null,
    var quOptionImg: String? = null,
    var correct: Int? = null,
    var userSelect: String? = null
) : Serializable
