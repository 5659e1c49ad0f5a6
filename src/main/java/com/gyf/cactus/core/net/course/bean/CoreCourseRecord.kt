package com.gyf.cactus.core.net.course.bean

/**
 * One graded test.
 */
class CoreCourseRecord(
    var id: Int? = null,
    var totalScore: Double? = null,
    var time: String? = null
)
