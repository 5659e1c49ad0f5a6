package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * One certificate.
 */
class CoreCourseLicenseRecord(
    var id: Int? = null,
    var imgUrl: String? = null,
    var createDate: String? = null
) : Serializable
