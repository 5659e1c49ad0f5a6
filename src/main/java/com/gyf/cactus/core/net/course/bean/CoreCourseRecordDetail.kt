package com.gyf.cactus.core.net.course.bean

/**
 * One answered question of a graded test: the right option(s) and the user's.
 */
class CoreCourseRecordDetail(
    var questionsDTO: CoreCourseQuestionBean? = null,
    var quOpt: String? = null,
    var userOpt: String? = null,
    var isSelected: Boolean = false
)
