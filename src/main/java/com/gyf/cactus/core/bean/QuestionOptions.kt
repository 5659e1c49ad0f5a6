package com.gyf.cactus.core.bean

/**
 * One answer option of a safety observation question (SafeQuestionConfig.questionOptions, JSON).
 */
class QuestionOptions {
    var code: String? = null
    var text: String? = null
}
