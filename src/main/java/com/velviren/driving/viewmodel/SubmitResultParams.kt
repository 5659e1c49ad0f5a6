package com.velviren.driving.viewmodel

/**
 * One answered sign question, sent to saveQuestionRecord: the question's type, the question and
 * the option chosen.
 */
data class SubmitResultParams(
    val questionType: Int? = null,
    val id: String? = null,
    val questionId: String? = null
)
