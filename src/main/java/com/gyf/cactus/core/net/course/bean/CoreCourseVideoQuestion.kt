package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * The question asked after a lesson (quSelectType 0 = single choice).
 */
class CoreCourseVideoQuestion(
    var id: Int? = null,
    var quTitle: String? = null,
    var quSelectType: Int? = null,
    var auxiliaryUrl: String? = null,
    var optionList: MutableList<CoreCourseVideoOptionBean>? = null
) : Serializable
