package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * One option of a regulations question; isRight 1 = the right one.
 */
class TrafficRulersOption(
    var id: Int? = null,
    var trafficRegulationId: Int? = null,
    var regulationOption: String? = null,
    var context: String? = null,
    var isRight: Int? = null,
    var isSelected: Int? = 0
) : Serializable
