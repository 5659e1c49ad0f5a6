package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * One video of the weekly study; status 1 = learned.
 */
class AccidentVideo(
    var id: Int? = null,
    var name: String? = null,
    var imgUrl: String? = null,
    var videoUrl: String? = null,
    var width: Double? = null,
    var height: Double? = null,
    var status: Int? = null
) : Serializable
