/*
 * Pairs one course question with its list of answers.
 */
package com.velviren.driving.viewmodel

data class CourseContentModel(
    val answerList: List<Answer>, //答案
    val courseQuestion: CourseQuestion //题目
)
