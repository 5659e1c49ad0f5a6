package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * One test question (quSelectType 0 = single choice; auxiliaryType 2 = a video in auxiliaryUrl, else a picture); correctOptionList/Id collect the options chosen, btnType the page button state.
 */
class CoreCourseQuestionBean(
    var id: Int? = null,
    var sort: Int? = null,
    var quTitle: String? = null,
    var quSelectType: Int? = null,
    var quResolve: String? = null,
    var auxiliaryType: Int? = null,
    var auxiliaryUrl: String? = null,
    var optionList: MutableList<CoreCourseOptionBean>? = null,
    var correctOptionList: MutableList<String?> = ArrayList(),
    var correctOptionId: MutableList<Int?> = ArrayList(),
    var btnType: Int = 0
) : Serializable
