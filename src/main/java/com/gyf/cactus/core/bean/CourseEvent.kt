package com.gyf.cactus.core.bean

/**
 * Posted on the app's bus when a lesson or video changes state: type 2 = started, 1 = completed;
 * id is the lesson or video, suppId the make-up course it belongs to, if any.
 */
class CourseEvent(
    val type: Int,
    val id: Int?,
    val suppId: Int? = null
)
