package com.gyf.cactus.core.net.driving.bean

/** A question of a quiz. Written from its callers; Gson fills it. */
data class QuestionBean(
    var id: String? = null,
    var title: String? = null,
    var answer: String? = null
)
