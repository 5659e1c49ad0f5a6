package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * The user's graded tests (getQuestionResult).
 */
class CoreCourseRecordList(
    var details: MutableList<CoreCourseRecord>? = null
) : Serializable
