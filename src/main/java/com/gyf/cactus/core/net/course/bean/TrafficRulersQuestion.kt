package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * One regulations question (getRegulationByType); isRight is this answer (1 right, 0 wrong), everIsRight the last one the server kept.
 */
class TrafficRulersQuestion(
    var id: Int? = null,
    var title: String? = null,
    var imgUrl: String? = null,
    var explain: String? = null,
    var optionDTOS: MutableList<TrafficRulersOption>? = null,
    var everIsRight: Int? = null,
    var isRight: Int? = null,
    var iComplete: Boolean = false,
    var isSelected: Boolean = false
) : Serializable
