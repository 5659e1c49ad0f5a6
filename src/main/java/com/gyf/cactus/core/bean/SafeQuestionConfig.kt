package com.gyf.cactus.core.bean

/** A question of the safety observation, with its options as JSON; currentOption is the one picked. Written from the fields its callers read; Gson fills it. */
data class SafeQuestionConfig(
    var id: Int? = null,
    var questionNumber: Int? = null,
    var questionContent: String? = null,
    var questionOptions: String? = null,
    var currentOption: QuestionOptions? = null
)
