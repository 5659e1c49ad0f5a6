package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * The core course home: its categories (getCategoryList / getUnlearned).
 */
class CoreCourseVideoBean(
    var list: MutableList<CoreCourseHomeVideoBean>? = null
) : Serializable
