package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * The grade of a submitted test (submitAnswer): pass, and the graded record.
 */
class CoreCourseResult(
    var pass: Boolean? = null,
    var totalScore: Double? = null,
    var record: CoreCourseRecord? = null
) : Serializable
