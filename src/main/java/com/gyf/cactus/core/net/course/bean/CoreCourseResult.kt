package com.gyf.cactus.core.net.course.bean

/**
 * The grade of a submitted test (submitAnswer).
 */
class CoreCourseResult(
    var totalScore: Double? = null,
    var details: MutableList<CoreCourseRecordDetail>? = null
)
