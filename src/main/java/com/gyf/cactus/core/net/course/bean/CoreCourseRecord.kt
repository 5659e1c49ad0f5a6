package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * One graded test: its score, time, counts and each answered question.
 */
class CoreCourseRecord(
    var id: Int? = null,
    var totalScore: Double? = null,
    var time: String? = null,
    var answerRightCount: Int? = null,
    var answerWrongCount: Int? = null,
    var resultDetails: MutableList<CoreCourseRecordDetail>? = null
) : Serializable
