package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * Paging of the weekly videos (getAccidentVideo).
 */
class RecordBody(
    var page: Int? = null,
    var pageSize: Int? = null,
    var search: Int? = null
) : Serializable
