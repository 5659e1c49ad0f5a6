package com.gyf.cactus.core.net.course.bean

/**
 * The user's graded tests (getQuestionResult).
 */
class CoreCourseRecordList(
    var records: MutableList<CoreCourseRecord>? = null
)
