package com.gyf.cactus.core.net.driving.bean

/** A common question with its answer. Written from its callers; Gson fills it. */
data class QuestionBean(
    var id: String? = null,
    var question: String? = null,
    var answer: String? = null
)
