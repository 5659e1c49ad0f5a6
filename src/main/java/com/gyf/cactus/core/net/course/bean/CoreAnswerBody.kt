package com.gyf.cactus.core.net.course.bean

/**
 * One answer sent to api/questions/answer (or api/course/answer).
 */
class CoreAnswerBody(
    var categoryId: Int? = null,
    var quId: Int? = null,
    var quSelectType: Int? = null,
    var userQuOption: Set<String>? = null,
    var mediaType: Int? = null
)
