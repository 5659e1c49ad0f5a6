package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * A page of core course lessons (getCoreCourseList / getSuppDetail).
 */
class CoreCourseResultV2(
    var records: MutableList<CoreCourseVideoV2>? = null,
    var total: Int? = null
) : Serializable
