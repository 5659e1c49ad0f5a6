package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * One lesson of a make-up course; status 1 = learned.
 */
class BackupDetailCourse(
    var id: Int? = null,
    var courseName: String? = null,
    var imgUrl: String? = null,
    var videoUrl: String? = null,
    var type: Int? = null,
    var status: Int? = null
) : Serializable
