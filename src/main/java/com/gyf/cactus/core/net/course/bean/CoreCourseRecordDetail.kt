package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * One answered question of a graded test: the right option(s) (quOpt) and the user's (userOpt).
 */
class CoreCourseRecordDetail(
    var questionsDTO: CoreCourseQuestionBean? = null,
    var quOpt: String? = null,
    var userOpt: String? = null,
    var isSelected: Boolean = false
) : Serializable
