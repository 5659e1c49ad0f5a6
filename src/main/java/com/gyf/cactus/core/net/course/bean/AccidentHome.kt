package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * A weekly-study column: its name and the videos in it (getCourseIndex / getAccidentIndex).
 */
class AccidentHome(
    var id: Int? = null,
    var name: String? = null,
    var imgUrl: String? = null,
    var videoUrl: String? = null,
    var videoDTOS: MutableList<AccidentVideo>? = null
) : Serializable
