package com.gyf.cactus.core.net.course.bean

/**
 * One core course question with its options; correctOptionList/Id collect the chosen options.
 */
class CoreCourseQuestionBean(
    var id: Int? = null,
    var optionList: MutableList<CoreCourseOptionBean>? = null,
    var correctOptionList: MutableSet<String?> = HashSet(),
    var correctOptionId: MutableSet<Int?> = HashSet()
)
