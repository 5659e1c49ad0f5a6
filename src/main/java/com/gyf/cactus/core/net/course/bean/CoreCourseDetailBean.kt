package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * A lesson in detail (getCourseDetail): its media (mediaType 1 = a web page, else a video) and its question.
 */
class CoreCourseDetailBean(
    var id: Int? = null,
    var categoryId: Int? = null,
    var mediaType: Int? = null,
    var videoUrl: String? = null,
    var courseQuestion: CoreCourseVideoQuestion? = null
) : Serializable
