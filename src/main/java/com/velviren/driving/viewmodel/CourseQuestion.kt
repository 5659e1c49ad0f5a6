/*
 * Immutable record of one course question, with its title, parsing text, sort order and audit
 * fields.
 */
package com.velviren.driving.viewmodel

/**
 * isFalge defaults to false when the caller omits it.
 */
data class CourseQuestion(
    val bgImg: String,
    val courseId: String,
    val createDate: String,
    val createUser: Any,
    val createUserId: Any,
    val id: String,
    val parsing: String,
    val sort: Int,
    val title: String,
    val updateDate: String,
    val updateUser: Any,
    val updateUserId: Any,
    val isFalge:Boolean = false
)
