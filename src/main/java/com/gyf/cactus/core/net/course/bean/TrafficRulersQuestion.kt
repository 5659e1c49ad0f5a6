package com.gyf.cactus.core.net.course.bean

/**
 * One regulations question (getRegulationByType).
 */
class TrafficRulersQuestion(
    var id: Int? = null,
    var title: String? = null,
    var options: MutableList<TrafficRulersOption>? = null,
    var isSelected: Boolean = false
)
