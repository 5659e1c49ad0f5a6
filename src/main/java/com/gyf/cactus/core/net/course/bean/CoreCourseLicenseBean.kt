package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * A page of certificates (getCertificateList).
 */
class CoreCourseLicenseBean(
    var records: MutableList<CoreCourseLicenseRecord>? = null,
    var total: Int? = null
) : Serializable
