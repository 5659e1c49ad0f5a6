package com.gyf.cactus.core.net.course.bean

/**
 * The core course test (getQuestionList).
 */
class CoreCourseQuestion(
    var questions: MutableList<CoreCourseQuestionBean>? = null
)
