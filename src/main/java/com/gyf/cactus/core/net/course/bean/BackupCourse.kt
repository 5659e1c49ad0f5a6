package com.gyf.cactus.core.net.course.bean

/**
 * A make-up course (getSuppCourseList) with its lessons.
 */
class BackupCourse(
    var id: Int? = null,
    var suppId: Int? = null,
    var suppName: String? = null,
    var courseName: String? = null,
    var imgUrl: String? = null,
    var videoUrl: String? = null,
    var record: MutableList<BackupDetailCourse>? = null
)
