package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * One answer sent to api/questions/answer (a test, as a list) or api/course/answer (a lesson question).
 */
class CoreAnswerBody(
    var categoryId: Int? = null,
    var quId: Int? = null,
    var quSelectType: Int? = null,
    var userQuOption: Set<String>? = null,
    var mediaType: Int? = null,
    var optionId: List<Int?>? = null,
    var sort: Int? = null
) : Serializable
