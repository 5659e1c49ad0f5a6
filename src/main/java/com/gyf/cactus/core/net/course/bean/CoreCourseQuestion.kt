package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * The core course test (getQuestionList).
 */
class CoreCourseQuestion(
    var questionsList: MutableList<CoreCourseQuestionBean>? = null
) : Serializable
