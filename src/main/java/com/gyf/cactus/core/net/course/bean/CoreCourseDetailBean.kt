package com.gyf.cactus.core.net.course.bean

/**
 * A course category in detail: its lessons (getCourseDetail).
 */
class CoreCourseDetailBean(
    var id: Int? = null,
    var records: MutableList<CoreCourseCategoryVideoBean>? = null
)
