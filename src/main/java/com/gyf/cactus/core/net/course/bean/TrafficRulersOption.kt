package com.gyf.cactus.core.net.course.bean

/**
 * One option of a regulations question; isRight 1 = the right one.
 */
class TrafficRulersOption(
    var id: Int? = null,
    var trafficRegulationId: Int? = null,
    var optionContext: String? = null,
    var isRight: Int? = null,
    var isSelected: Boolean = false
)
