package com.gyf.cactus.core.net.course.bean

/**
 * A page of core course lessons (getCoreCourseList / getSuppDetail).
 */
class CoreCourseResultV2(
    var records: MutableList<CoreCourseVideoV2>? = null,
    var total: Int? = null
)
