package com.gyf.cactus.core.net.course.bean

/**
 * The core course home: categories (getCategoryList / getUnlearned).
 */
class CoreCourseVideoBean(
    var records: MutableList<CoreCourseHomeVideoBean>? = null
)
